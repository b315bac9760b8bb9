/*
 * Provides a swipeable row: the last child is moved with translationX to uncover the first child,
 * which stays in place underneath. A horizontal drag past the system touch slop is taken from the
 * children in onInterceptTouchEvent, and the finger's lift decides open or closed. isOpened and
 * stateListener are updated on every slide, whether it comes from a swipe or from open and close.
 */
package com.peldera.myleadsanalytics.utils.swipeview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose main view (the last child) slides aside on a horizontal swipe to reveal the
 * view behind it (the first child, e.g. contact buttons), as the SwipeRevealLayout library's row.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    fun interface StateListener {
        fun onStateChanged(open: Boolean)
    }

    var isOpened = false
        private set
    var stateListener: StateListener? = null
    private var downX = 0f
    /**
     * Minimum drag in pixels before a move counts as a swipe, so taps and small jitters still
     * reach the children.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun open(animated: Boolean) = slide(true, animated)

    fun close(animated: Boolean) = slide(false, animated)

    private fun slide(open: Boolean, animated: Boolean) {
        isOpened = open
        val main = getChildAt(childCount - 1)
        // Opening shifts the main view left by the first child's width; for a 240 px button panel
        // translationX becomes -240, and closing returns it to 0.
        val x = if (open) -getChildAt(0).width.toFloat() else 0f
        if (animated) main.animate().translationX(x) else main.translationX = x
        // Called even when the state is unchanged, for example close on an already closed row.
        stateListener?.onStateChanged(open)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            // Only horizontal distance is checked; once it exceeds the slop the parent takes the
            // gesture and later events go to onTouchEvent.
            MotionEvent.ACTION_MOVE -> return abs(event.x - downX) > touchSlop
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            // Direction decides the result: a drag from x=300 to x=200 with slop 24 moves 100, so
            // it opens; a drag to the right closes; a drag within the slop changes nothing.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (abs(event.x - downX) > touchSlop) slide(event.x < downX, true)
        }
        // Consuming ACTION_DOWN keeps the following events of the gesture coming here when no
        // child took the touch.
        return true
    }
}
