// Stand-in for LitePal's LitePalSupport (outside library); the models only extend it.
package org.litepal.crud;

public class LitePalSupport {
}
