package com.valtarex.models;

/**
 * An extra field of an affix-label search result: the same name and row id as the one of an
 * asset inquiry.
 */
public class ExtraField extends com.valtarex.sync.ExtraField {
}
