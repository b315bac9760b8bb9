package unnamed;

/**
 * Roles in the hierarchy.
 */
public enum HierarchyRole {
    /**
     * Ordinals and compareTo follow this order, so reordering the constants changes both.
     */
    DP, DGM, DAM, DSM, TL, RM, ZM, SHQ, DSE, RM_EMRG, ZM_EMRG
}
