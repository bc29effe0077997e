package com.garsadex.process;

public class ProcessInfo {
}
