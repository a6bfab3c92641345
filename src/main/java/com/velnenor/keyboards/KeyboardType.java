package com.velnenor.keyboards;

/**
 * What a keyboard layout holds: a language's letters, symbols, more symbols or a number pad.
 */
public enum KeyboardType
{
    Alphabet, Symbols, MoreSymbols, Numbers;
}
