package com.garsadex.reflect;

public class RefStaticMethod {
}
