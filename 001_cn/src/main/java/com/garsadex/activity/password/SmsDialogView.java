package com.garsadex.activity.password;

public class SmsDialogView {
}
