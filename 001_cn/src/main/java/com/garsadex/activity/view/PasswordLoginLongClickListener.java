package com.garsadex.activity.view;

public class PasswordLoginLongClickListener {
}
