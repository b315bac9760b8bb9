package unnamed;

/**
 * View model bound to the team lead details layout (fragment_lg_tl).
 */
public class TlDetailsViewModel {
}
