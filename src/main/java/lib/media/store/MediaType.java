/*
 * Enum whose single constant marks media as video.
 */
package lib.media.store;

public enum MediaType {
    VIDEO
}
