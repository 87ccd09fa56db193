/*
 * Handles the confirm click on the payment-type dialog. It reads the checked radio button, sets
 * the static CASH_NO code for that option and starts the matching payment flow. It then dismisses
 * the dialog whichever option was chosen.
 */
package com.pellara.adbillpay_sdk;

import android.view.View;
import android.widget.RadioGroup;

final class PayTypeClickListener implements View.OnClickListener {
    private final View view;
    private PayMainActivity activity;

    PayTypeClickListener(PayMainActivity activity, View view){
        this.activity = activity;
        this.view = view;
    }
    @Override
    public final void onClick(View v) {
        // IDs are resolved by name at run time, so the layout must define radioGroup1, radio0 and
        // radio1. An unknown name resolves to 0.
        int radioGroupId = PayMainActivity.TopActivity.getResources().getIdentifier("radioGroup1", "id", PayMainActivity.TopActivity.getPackageName());
        int radio0Id = PayMainActivity.TopActivity.getResources().getIdentifier("radio0", "id", PayMainActivity.TopActivity.getPackageName());
        int radio1Id = PayMainActivity.TopActivity.getResources().getIdentifier("radio1", "id", PayMainActivity.TopActivity.getPackageName());


        RadioGroup rg = view.findViewById(radioGroupId);

        // With nothing checked this returns -1, so neither branch runs and the dialog closes with
        // no payment started.
        int radioButtonID = rg.getCheckedRadioButtonId();

        // radioButtonID 로 구분
        if(radioButtonID == radio0Id ){
            PayMainActivity.CASH_NO = "12";
            PayMainActivity.startFirstOptionPayment(activity);



        }else if(radioButtonID == radio1Id){

            PayMainActivity.CASH_NO = "13";
            PayMainActivity.startSecondOptionPayment(activity);

        }


        activity.dialog.dismiss();
    }
}
