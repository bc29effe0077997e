package com.garsadex.auth;

public class ConnectListener {
}
