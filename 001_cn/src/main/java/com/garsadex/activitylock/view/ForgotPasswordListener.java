package com.garsadex.activitylock.view;

public class ForgotPasswordListener {
}
