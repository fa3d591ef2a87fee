/*
 * Fixed table of sixteen colours; an entry needs a '#' prefix before Color.parseColor accepts it,
 * e.g. "#F44336".
 */
package com.valvolix.laptop.photoframe.Class;

/**
 * The text colours offered in the text dialog, as hex RGB without the leading '#'.
 */
public class ColorPalette {
    public static final String[] colors = {
            "000000", "FFFFFF", "F44336", "E91E63", "9C27B0", "3F51B5", "2196F3", "00BCD4",
            "009688", "4CAF50", "CDDC39", "FFEB3B", "FF9800", "795548", "9E9E9E", "607D8B"
    };
}
