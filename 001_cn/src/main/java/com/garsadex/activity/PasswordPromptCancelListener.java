package com.garsadex.activity;

public class PasswordPromptCancelListener {
}
