/*
 * Wraps an input connection so content that an input method commits goes to the listener's
 * EditTextView through ContentReceivers. commitContent may request read permission first, then
 * builds a ClipData-based payload from the content info. It falls back to the wrapped connection's
 * commitContent when the permission request throws or the receive call returns a non-null result.
 */
package widget;

import app.segment.debug.TaggedHolder;

import content.ContentBuilder;
import content.ContentBuilderImpl;
import content.ContentPayload;
import content.ContentReceivers;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import io.sentry.android.core.r_2;

import edit.EditTextView;

import input.ContentListener;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final ContentListener listener;

    public ContentCommitConnection(InputConnection inputConnection, ContentListener listener) {
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(
            InputContentInfo inputContentInfo,
            int i,
            Bundle bundle) {
        Bundle bundle2;
        TaggedHolder inputContentInfo2;
        if (inputContentInfo == null) {
            inputContentInfo2 = null;
        } else {
            // The info is nested in two TaggedHolders, and the code below unwraps both value
            // fields to reach it.
            inputContentInfo2 = new TaggedHolder(new TaggedHolder(inputContentInfo, 13), 14);
        }
        ContentListener inputContentInfoCompat5 = this.listener;
        // Flag 1 asks for read permission on the content URI.
        if ((i & 1) != 0) {
            try {
                ((InputContentInfo) ((TaggedHolder) inputContentInfo2.value).value).requestPermission();
            } catch (Exception e) {
                r_2.t(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e);
                // On failure nothing is built, and the original arguments go to the wrapped
                // connection.
                return super.commitContent(inputContentInfo, i, bundle);
            }
            InputContentInfo inputContentInfo3 = (InputContentInfo) ((TaggedHolder) inputContentInfo2.value).value;
            // The copy keeps the caller's bundle free of the extra added below.
            if (bundle == null) {
                bundle2 = new Bundle();
            } else {
                bundle2 = new Bundle(bundle);
            }
            bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo3);
        } else {
            // Without the flag, the caller's bundle, possibly null, is passed on as is and carries
            // no content info extra.
            bundle2 = bundle;
        }
        TaggedHolder inner;
        ClipData clipData = new ClipData(
                ((InputContentInfo) ((TaggedHolder) inputContentInfo2.value).value).getDescription(),
                new ClipData.Item(((InputContentInfo) (inner = (TaggedHolder) inputContentInfo2.value).value).getContentUri()));
        ContentBuilder clipDataCompat2;
        // API 31 and up use the TaggedHolder builder and older versions use ContentBuilderImpl;
        // both get the same clip and source value 2.
        if (Build.VERSION.SDK_INT >= 31) {
            clipDataCompat2 = new TaggedHolder(clipData, 2);
        } else {
            ContentBuilderImpl builderImpl = new ContentBuilderImpl(0);
            clipDataCompat2 = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        clipDataCompat2.setLinkUri(((InputContentInfo) inner.value).getLinkUri());
        clipDataCompat2.setExtras(bundle2);
        ContentPayload contentInfoCompat = clipDataCompat2.build();
        // A null result from performReceive makes this return true. Anything else goes to the
        // wrapped connection with the original arguments.
        return ContentReceivers.performReceive((EditTextView) inputContentInfoCompat5.view, contentInfoCompat) == null
                ? true
                : super.commitContent(inputContentInfo, i, bundle);
    }
}
