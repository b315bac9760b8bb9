package unnamed;

/**
 * Model bound to the white no-user card (no_user_mapped_white_card_view).
 */
public class CardModel {
}
