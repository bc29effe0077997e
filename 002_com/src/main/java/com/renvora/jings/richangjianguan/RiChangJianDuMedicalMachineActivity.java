/*
 * Shows the medical device daily supervision form and, once the layout is set, keeps references to
 * its seven text inputs and three radio buttons in fields. Each field is looked up by the id of
 * the same name in activity_richangjiandumedicalmachine.
 */
package com.renvora.jings.richangjianguan;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import com.renvora.plat.view.AbstractCwdtActivity;
import com.renvora.shichangjianguan_new.R;

public class RiChangJianDuMedicalMachineActivity  extends AbstractCwdtActivity{
    /**
     * Set in onCreate. findViewById gives null for an id that is missing from the layout, so these
     * ids must stay in step with the layout file.
     */
    private EditText namemedicalmachine,chargemedicalmachine,addressmedicalmachine,phonemedicalmachine,totalmedicalmachine,numbermedicalmachine,appearencemedicalmachine;
    /**
     * Radio choices for the form's result, looked up the same way as the text fields.
     */
    private RadioButton rb_fuhemachine,rb_jibenfuhemachine,rb_bufuhemachine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_richangjiandumedicalmachine);

        // The lookups depend on setContentView having run just before; without it, no view would
        // be found.
        namemedicalmachine=(EditText) findViewById(R.id.namemedicalmachine);
        chargemedicalmachine=(EditText) findViewById(R.id.chargemedicalmachine);
        addressmedicalmachine=(EditText) findViewById(R.id.addressmedicalmachine);
        phonemedicalmachine=(EditText) findViewById(R.id.phonemedicalmachine);
        totalmedicalmachine=(EditText) findViewById(R.id.totalmedicalmachine);
        numbermedicalmachine=(EditText) findViewById(R.id.numbermedicalmachine);
        appearencemedicalmachine=(EditText) findViewById(R.id.appearencemedicalmachine);
        rb_fuhemachine=(RadioButton) findViewById(R.id.rb_fuhemachine);
        rb_jibenfuhemachine=(RadioButton) findViewById(R.id.rb_jibenfuhemachine);
        rb_bufuhemachine=(RadioButton) findViewById(R.id.rb_bufuhemachine);

    }
}
