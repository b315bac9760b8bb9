/*
 * Holds typed references to the views of one data-bound layout, so callers reach them without
 * findViewById. A concrete subclass passes each view to the constructor. The constructor hands
 * obj, view and i to ViewDataBinding and stores each remaining argument in the field of the same
 * name. Two fields hold nested bindings for included layouts rather than plain views.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Data-binding class for a layout. Every view field is final and assigned once in the constructor;
 * detailsModel is the only field that can be reassigned.
 */
public abstract class ManPowerListItemBinding extends ViewDataBinding {
  /**
   * Starts null and nothing in this class assigns it, so the owner of the binding must set it
   * before reading it.
   */
  public DetailsModel detailsModel;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * itemsRecycler and detailsRecycler are separate lists; each needs its own adapter to show rows.
   */
  public final RecyclerView itemsRecycler;

  public final ImageView backButton;

  public final ConstraintLayout constraintLayout;

  public final CardView summaryCard;

  public final TextView summaryTitleText;

  public final TextView summaryValueText;

  public final View headerDivider;

  public final TextView filterTitleText;

  public final TextView filterValueText;

  public final ImageView filterButton;

  /**
   * The two guidelines are layout anchors with no content of their own.
   */
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  /**
   * A nested binding for an included layout; its views are reached through it, not through this
   * class.
   */
  public final InnerCardViewBinding emuBaseLayout;

  public final ConstraintLayout rootLayout;

  public final TextView emptyTitleText;

  public final TextView emptySubtitleText;

  public final TextView footerText;

  /**
   * A nested binding like emuBaseLayout, with its own view fields.
   */
  public final NoUserMappedViewBinding noUserMappedView;

  public final RecyclerView detailsRecycler;

  public final TextView toolbarTitleText;

  public final ImageView refreshButton;

  public final ImageView searchButton;

  public final TextView nameHeaderText;

  public final TextView statusHeaderText;

  public final TextView dateHeaderText;

  public final TextView divisionHeaderText;

  public final TextView idHeaderText;

  public final TextView countHeaderText;

  /**
   * The four divider fields are typed as plain View, so a view of any type can fill them.
   */
  public final View nameDivider;

  public final View statusDivider;

  public final View dateDivider;

  public final View divisionDivider;

  public final ImageView closeButton;

  /**
   * Arguments map to fields purely by position. Many share a type, so views passed in the wrong
   * order still compile and land in the wrong fields.
   */
  public ManPowerListItemBinding(Object obj, View view, int i,
      TextView titleText,
      TextView subtitleText,
      RecyclerView itemsRecycler,
      ImageView backButton,
      ConstraintLayout constraintLayout,
      CardView summaryCard,
      TextView summaryTitleText,
      TextView summaryValueText,
      View headerDivider,
      TextView filterTitleText,
      TextView filterValueText,
      ImageView filterButton,
      Guideline startGuideline,
      Guideline endGuideline,
      InnerCardViewBinding emuBaseLayout,
      ConstraintLayout rootLayout,
      TextView emptyTitleText,
      TextView emptySubtitleText,
      TextView footerText,
      NoUserMappedViewBinding noUserMappedView,
      RecyclerView detailsRecycler,
      TextView toolbarTitleText,
      ImageView refreshButton, ImageView searchButton,
      TextView nameHeaderText, TextView statusHeaderText, TextView dateHeaderText,
      TextView divisionHeaderText, TextView idHeaderText, TextView countHeaderText,
      View nameDivider, View statusDivider, View dateDivider, View divisionDivider,
      ImageView closeButton) {
    // obj and i go to ViewDataBinding unchanged as its binding component and local field count,
    // and view goes in as the root view.
    super(obj, view, i);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemsRecycler = itemsRecycler;
    this.backButton = backButton;
    this.constraintLayout = constraintLayout;
    this.summaryCard = summaryCard;
    this.summaryTitleText = summaryTitleText;
    this.summaryValueText = summaryValueText;
    this.headerDivider = headerDivider;
    this.filterTitleText = filterTitleText;
    this.filterValueText = filterValueText;
    this.filterButton = filterButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.emuBaseLayout = emuBaseLayout;
    this.rootLayout = rootLayout;
    this.emptyTitleText = emptyTitleText;
    this.emptySubtitleText = emptySubtitleText;
    this.footerText = footerText;
    this.noUserMappedView = noUserMappedView;
    this.detailsRecycler = detailsRecycler;
    this.toolbarTitleText = toolbarTitleText;
    this.refreshButton = refreshButton;
    this.searchButton = searchButton;
    this.nameHeaderText = nameHeaderText;
    this.statusHeaderText = statusHeaderText;
    this.dateHeaderText = dateHeaderText;
    this.divisionHeaderText = divisionHeaderText;
    this.idHeaderText = idHeaderText;
    this.countHeaderText = countHeaderText;
    this.nameDivider = nameDivider;
    this.statusDivider = statusDivider;
    this.dateDivider = dateDivider;
    this.divisionDivider = divisionDivider;
    this.closeButton = closeButton;
  }
}
