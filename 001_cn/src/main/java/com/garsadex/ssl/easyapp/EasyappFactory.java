package com.garsadex.ssl.easyapp;

public class EasyappFactory {
}
