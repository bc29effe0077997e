package com.garsadex.sec.clipboard;

public class ClipboardStore {
}
