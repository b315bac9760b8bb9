/*
 * Holds an ordered, growable array of child elements and passes operations down to them. add
 * appends a child, clear empties the list, forEachChild applies an action to the children and then
 * traverses them, and getLinkIndex finds the first child that carries a link index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class ElementList extends Element implements ElementContainer {
    /**
     * Starts with room for 4 and doubles when full, so the fifth add grows it to 8; only the first
     * childCount slots are in use.
     */
    public Element[] children = new Element[4];
    public int childCount = 0;

    @Override
    public void accept(ElementVisitor v) {
    }

    @Override
    public void add(Element element) {
        // Adding the list to itself, or adding null, is silently ignored.
        if (element == this) {
            return;
        }
        if (element == null) {
            return;
        }
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount++] = element;
    }

    /**
     * Clears the list
     */
    @Override
    public void clear() {
        childCount = 0;
        Arrays.fill(children, null);
    }

    public void forEachChild(ArrayList<ElementAction> actions, int action,
                             ElementAction elementkind) {
        // Every direct child gets the action before any child is traversed further.
        for (int i = 0; i < childCount; i++) {
            elementkind.apply(children[i]);
        }

        for (int i = 0; i < childCount; i++) {
            ElementTraversal.traverse(children[i], action, actions, elementkind);
        }
    }

    /**
     * Direction 0 reads startLinkIndex and 1 reads endLinkIndex, where -1 means unset; any other
     * direction, or no matching child, returns -1.
     */
    public int getLinkIndex(int direction) {
        for (int i = 0; i < childCount; i++) {
            Element element = children[i];
            if (direction == 0) {
                if (element.startLinkIndex != -1) {
                    return element.startLinkIndex;
                }
            }
            if (direction == 1) {
                if (element.endLinkIndex != -1) {
                    return element.endLinkIndex;
                }
            }
        }
        return -1;
    }
}
