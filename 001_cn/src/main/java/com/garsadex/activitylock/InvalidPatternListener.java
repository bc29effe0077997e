package com.garsadex.activitylock;

public class InvalidPatternListener {
}
