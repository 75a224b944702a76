package com.belbevik.component_users;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belbevik.component_users.ui.SystemSettingAty;

/**
 * The "mine" tab: entries to the user's subscriptions, lives and the settings.
 */
public class MeFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.users_fragment_me, container, false);
        view.findViewById(R.id.txt_my_subscribe).setOnClickListener(v -> ARouter.getInstance().build("/my/subscribe").navigation());
        view.findViewById(R.id.txt_my_live).setOnClickListener(v -> ARouter.getInstance().build("/my/live").navigation());
        view.findViewById(R.id.txt_setting).setOnClickListener(v -> startActivity(new Intent(getContext(), SystemSettingAty.class)));
        return view;
    }
}
