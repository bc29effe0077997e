package com.garsadex.bugreport;

public class BugReporter {
}
