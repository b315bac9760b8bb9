/*
 * Names three cache-handling modes as plain constants with no extra data.
 */
package unnamed;

public enum CachePolicy {
  USE_CACHE,
  SKIP_CACHE_LOOKUP,
  IGNORE_CACHE_EXPIRATION
}
