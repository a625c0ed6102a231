/*
 * Builds the dialog from the answer's version message. Its description becomes the text, its
 * address sits behind update now, and its forced flag decides whether the user may put the update
 * off.
 */
package com.dorrovio.jiesoneframe.imagesource;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dorrovio.jiesoneframe.mvpframe.data.entity.VersionUpdateBean;
import com.dorrovio.jiesoneframee.R;

/**
 * Offers the newer version: update opens its download address; a forced update cannot be put off.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(final Context context, VersionUpdateBean bean) {
        super(context, R.style.DialogNoTitleRoundCornerStyle);
        setContentView(R.layout.dialog_update);
        // getResult() and getVersionMes() must both be non-null here.
        final VersionUpdateBean.VersionMesBean version = bean.getResult().getVersionMes();
        // When the update is forced, back cannot cancel and the later button is hidden.
        setCancelable(!version.isVersionCompel());
        ((TextView) findViewById(R.id.tv_update_content)).setText(version.getVersionDesc());
        findViewById(R.id.tv_update_later).setVisibility(version.isVersionCompel() ? View.GONE : View.VISIBLE);
        findViewById(R.id.tv_update_later).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_update_now).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after opening the address, so a forced update still cannot
                // be left.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getVersionUrl())));
            }
        });
    }
}
