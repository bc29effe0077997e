package com.garsadex.activitylock;

public class ReloginRunnable {
}
