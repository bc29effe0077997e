package com.garsadex.sec.share.view;

public class ResolverListItemView {
}
