/*
 * Holds one file length value, read from the contentLength field.
 */
package com.zalvodor.zalvodor.data.model.remote;

public class FileInfo {
    public long contentLength;
}
