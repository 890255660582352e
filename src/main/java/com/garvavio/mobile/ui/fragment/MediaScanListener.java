/*
 * When the media scanner finishes a file, wraps the content URI it reports in a scan-file
 * broadcast intent and hands it to PicPreviewFragment to send, so galleries see the saved picture.
 */
package com.garvavio.mobile.ui.fragment;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final PicPreviewFragment fragment;

    MediaScanListener(PicPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        fragment.sendScanBroadcast(intent);
    }
}
