package com.garsadex.activity;

public class PasswordPromptOkListener {
}
