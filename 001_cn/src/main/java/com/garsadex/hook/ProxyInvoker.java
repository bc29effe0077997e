package com.garsadex.hook;

public class ProxyInvoker {
}
