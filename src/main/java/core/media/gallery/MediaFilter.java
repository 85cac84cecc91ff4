/*
 * One value, ALL_PICTURES, the filter that picture queries take.
 */
package core.media.gallery;

public enum MediaFilter {
    ALL_PICTURES
}
