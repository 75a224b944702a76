package com.belbevik.component_users.redpacket;

import android.os.Bundle;

import com.belbevik.core.base.BaseAty;

/**
 * The page of the cash-out records: it only hosts CashOutRecordFragment.
 */
public class CashOutRecordAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores the one already
        // added, and adding again would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CashOutRecordFragment()).commit();
        }
    }
}
