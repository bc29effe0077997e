package com.garsadex.receiver;

public class MultiProcessExitReceiver {
}
