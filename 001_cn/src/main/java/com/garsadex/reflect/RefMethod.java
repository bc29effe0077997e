package com.garsadex.reflect;

public class RefMethod {
}
