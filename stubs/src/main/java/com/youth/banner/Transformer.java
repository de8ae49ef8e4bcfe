// Stands in for youth banner v1's com.youth.banner.Transformer: the page-change animation; only
// Default (a plain switch to the next image) is served.
package com.youth.banner;

public enum Transformer { Default }
