package com.garsadex.sso.test;

public class NormalLoginIdActivity {
}
