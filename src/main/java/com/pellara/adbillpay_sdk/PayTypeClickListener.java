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
        int id_layout_iclude = PayMainActivity.TopActivity.getResources().getIdentifier("radioGroup1", "id", PayMainActivity.TopActivity.getPackageName());
        int id_layout_radio0 = PayMainActivity.TopActivity.getResources().getIdentifier("radio0", "id", PayMainActivity.TopActivity.getPackageName());
        int id_layout_radio1 = PayMainActivity.TopActivity.getResources().getIdentifier("radio1", "id", PayMainActivity.TopActivity.getPackageName());


        RadioGroup rg = (RadioGroup)view.findViewById(id_layout_iclude);

        int radioButtonID = rg.getCheckedRadioButtonId();
        View radioButton = rg.findViewById(radioButtonID);

        // radioButtonID 로 구분
        if(radioButtonID == id_layout_radio0 ){
            PayMainActivity.CASH_NO = "12";
            PayMainActivity.startFirstOptionPayment(activity);



        }else if(radioButtonID == id_layout_radio1){

            PayMainActivity.CASH_NO = "13";
            PayMainActivity.startSecondOptionPayment(activity);

        }


        activity.dialog.dismiss();
    }
}
