// Stand-in for RxHttp's CacheMode under its shipped short name (h.f.b.b).
package h.f.b;

public enum b {
    /** Ask the network; read the cache only when that fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
