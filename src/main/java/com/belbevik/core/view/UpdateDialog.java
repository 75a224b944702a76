/*
 * A DialogFragment that reads an UpdateBean from its arguments and shows the new version and its
 * change text. For a forced update, the later button is hidden and the dialog can't be cancelled,
 * so only the update action remains. That action opens the bean's URL through ACTION_VIEW and does
 * not dismiss the dialog.
 */
package com.belbevik.core.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.belbevik.core.R;
import com.belbevik.core.bean.UpdateBean;
import com.blankj.utilcode.util.ToastUtils;

/**
 * Offers a newer version: what changed, "later" (not for a required update) and "update now",
 * which opens the download address.
 */
public class UpdateDialog extends DialogFragment {

    private static final String ARG_BEAN = "bean";

    /**
     * The framework recreates fragments through this no-argument constructor, and the bean then
     * comes back from the saved arguments.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(UpdateBean updateBean) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BEAN, updateBean);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws when no arguments were set, so a new dialog must be made with
        // the bean constructor.
        UpdateBean bean = (UpdateBean) requireArguments().getSerializable(ARG_BEAN);
        View view = inflater.inflate(R.layout.core_dialog_update, container, false);
        ((TextView) view.findViewById(R.id.txt_update_title)).setText(getString(R.string.core_update_title, bean.getVersion()));
        ((TextView) view.findViewById(R.id.txt_update_content)).setText(bean.getContent());
        View later = view.findViewById(R.id.txt_update_later);
        later.setVisibility(bean.isForce() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(v -> dismiss());
        view.findViewById(R.id.txt_update_now).setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl())));
            } catch (ActivityNotFoundException e) {
                // No activity can open the URL, so a short toast is shown and the dialog stays
                // open.
                ToastUtils.showShort(R.string.core_update_no_browser);
            }
        });
        setCancelable(!bean.isForce());
        return view;
    }
}
