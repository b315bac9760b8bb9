/*
 * Declares callbacks for a LeadItem that is opened, shown, focused, unfocused, hidden or closed,
 * on top of LeadBaseListener.
 */
package unnamed;

public interface LeadEventListener extends LeadBaseListener {

    void onLeadOpened(LeadItem leadObj);

    void onLeadShown(LeadItem leadObj);

    void onLeadFocused(LeadItem leadObj);

    void onLeadUnfocused(LeadItem leadObj);

    void onLeadHidden(LeadItem leadObj);

    void onLeadClosed(LeadItem leadObj);

}
