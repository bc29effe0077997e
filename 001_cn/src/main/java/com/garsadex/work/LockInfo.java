package com.garsadex.work;

public class LockInfo {
}
