package com.garsadex.activity.password;

public interface AuthDialogView {
}
