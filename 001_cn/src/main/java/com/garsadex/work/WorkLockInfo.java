package com.garsadex.work;

public class WorkLockInfo {
}
