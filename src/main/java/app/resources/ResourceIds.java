/*
 * Publishes a flat table of named int values and int arrays that other code reads by name; nothing
 * here computes anything, so there is no call order and no path for data to take. The scalar
 * fields are compile-time constants: the compiler copies each value into the class that reads it,
 * reading them does not start this class's initialisation, and a changed value reaches a reader
 * only once that reader is recompiled. The arrays are built once, when the class is first
 * initialised, and every reader then shares the same instances. Many names share a value, so a
 * value cannot be turned back into a single name.
 */
package app.resources;

/** @noinspection ALL*/
public final class ResourceIds {
    /**
     * The hex literal 0x0000000A is decimal 10, the same value as resUpA7, resUpM4, resUpO and
     * resUpP5 among others. Equal constants cannot be told apart once compiled, so a switch
     * statement cannot use two of them as case labels: Java rejects duplicate case constants at
     * compile time.
     */
    public static final int resUpA0 = 0x0000000A;
    /**
     * Names ending in 4 rise by one per letter here, A4 through D4 giving 6, 7, 8 and 9. The
     * column restarts at 0 with resUpF4, climbs to 6 at resUpL4 and then jumps to 10 at resUpM4,
     * so after the restart no name in this column holds 7, 8 or 9.
     */
    public static final int resUpA4 = 0x00000006;
    /**
     * Names ending in 5 form runs. A5 to D5 hold 1 to 4, F5 to S5 hold 0 to 13 without a gap, and
     * U5 and Y5 each restart at 0. The letter alone therefore does not fix the value.
     */
    public static final int resUpA5 = 0x00000001;
    /**
     * 0x1E is 30, and A6 to D6 run from 30 to 33. This makes resUpA6 equal to resUpE9 (also 0x1E)
     * and resUpD6 equal to resUpH9 (0x21), so these pairs collide in any lookup keyed by value.
     */
    public static final int resUpA6 = 0x0000001E;
    /**
     * Names ending in 7 run from 10 at A7 up to 21 at L7, one letter at a time. They then restart
     * at 0 with resUpO7 and climb to 7 at resUpV7; resUpM7 and resUpN7 are not declared.
     */
    public static final int resUpA7 = 0x0000000A;
    /**
     * 0x11 is 17. The names ending in 8 climb from here to 25 at resUpI8, restart at 0 with
     * resUpK8 and reach 10 at resUpU8. They then step by two, to 12 at resUpV8 and 14 at resUpW8,
     * so 11 and 13 are skipped in this column.
     */
    public static final int resUpA8 = 0x00000011;
    /**
     * 0x1A is 26 and begins the longest unbroken run in the class. Each name ending in 9 adds one
     * per letter, reaching resUpZ9 = 51 after 25 steps, and the sequence carries on into the lower
     * group's names ending in A.
     */
    public static final int resUpA9 = 0x0000001A;
    public static final int resUpB0 = 0x0000000B;
    /**
     * Names ending in 1 in this upper group form five runs, each starting at 0: B1 to H1 (0 to 6),
     * J1 to L1, N1 to O1, Q1 to S1, and U1 to Z1 (0 to 5). The value 0 is therefore shared by five
     * of them.
     */
    public static final int resUpB1 = 0x00000000;
    public static final int resUpB4 = 0x00000007;
    public static final int resUpB5 = 0x00000002;
    public static final int resUpB6 = 0x0000001F;
    public static final int resUpB7 = 0x0000000B;
    public static final int resUpB8 = 0x00000012;
    public static final int resUpB9 = 0x0000001B;
    public static final int resUpC0 = 0x0000000C;
    public static final int resUpC1 = 0x00000001;
    public static final int resUpC4 = 0x00000008;
    public static final int resUpC5 = 0x00000003;
    public static final int resUpC6 = 0x00000020;
    public static final int resUpC7 = 0x0000000C;
    public static final int resUpC8 = 0x00000013;
    public static final int resUpC9 = 0x0000001C;
    public static final int resUpD0 = 0x0000000D;
    public static final int resUpD1 = 0x00000002;
    public static final int resUpD4 = 0x00000009;
    public static final int resUpD5 = 0x00000004;
    public static final int resUpD6 = 0x00000021;
    public static final int resUpD7 = 0x0000000D;
    public static final int resUpD8 = 0x00000014;
    public static final int resUpD9 = 0x0000001D;
    /**
     * Names with no digit suffix form two runs in the upper group. resUpE to resUpP hold 0 to 11,
     * one letter at a time. resUpR to resUpY start again at 1 and reach 8. resUpQ and resUpZ are
     * not declared.
     */
    public static final int resUpE = 0x00000000;
    public static final int resUpE0 = 0x0000000E;
    public static final int resUpE1 = 0x00000003;
    public static final int resUpE7 = 0x0000000E;
    public static final int resUpE8 = 0x00000015;
    public static final int resUpE9 = 0x0000001E;
    public static final int resUpF = 0x00000001;
    public static final int resUpF0 = 0x0000000F;
    public static final int resUpF1 = 0x00000004;
    /**
     * Names ending in 3 begin with resUpF3 = 0 and resUpG3 = 1 and restart at resUpL3 = 0. They
     * restart once more at resUpN3 = 0 and then climb without a gap to resUpZ3 = 12 (hex 0x0C).
     */
    public static final int resUpF3 = 0x00000000;
    public static final int resUpF4 = 0x00000000;
    public static final int resUpF5 = 0x00000000;
    public static final int resUpF7 = 0x0000000F;
    public static final int resUpF8 = 0x00000016;
    public static final int resUpF9 = 0x0000001F;
    public static final int resUpG = 0x00000002;
    public static final int resUpG0 = 0x00000010;
    public static final int resUpG1 = 0x00000005;
    /**
     * Names ending in 2 start at resUpG2 = 0, but resUpH2 is 2, not 1, so the value 1 first
     * appears in this column at resUpN2. From resUpP2 = 0 the run climbs by one to resUpZ2 = 10.
     */
    public static final int resUpG2 = 0x00000000;
    public static final int resUpG3 = 0x00000001;
    public static final int resUpG4 = 0x00000001;
    public static final int resUpG5 = 0x00000001;
    public static final int resUpG7 = 0x00000010;
    public static final int resUpG8 = 0x00000017;
    public static final int resUpG9 = 0x00000020;
    public static final int resUpH = 0x00000003;
    public static final int resUpH0 = 0x00000011;
    public static final int resUpH1 = 0x00000006;
    public static final int resUpH2 = 0x00000002;
    public static final int resUpH4 = 0x00000002;
    public static final int resUpH5 = 0x00000002;
    public static final int resUpH7 = 0x00000011;
    public static final int resUpH8 = 0x00000018;
    public static final int resUpH9 = 0x00000021;
    public static final int resUpI = 0x00000004;
    public static final int resUpI2 = 0x00000003;
    public static final int resUpI4 = 0x00000003;
    public static final int resUpI5 = 0x00000003;
    public static final int resUpI7 = 0x00000012;
    public static final int resUpI8 = 0x00000019;
    public static final int resUpI9 = 0x00000022;
    public static final int resUpJ = 0x00000005;
    public static final int resUpJ1 = 0x00000000;
    public static final int resUpJ2 = 0x00000004;
    public static final int resUpJ4 = 0x00000004;
    public static final int resUpJ5 = 0x00000004;
    public static final int resUpJ7 = 0x00000013;
    public static final int resUpJ9 = 0x00000023;
    public static final int resUpK = 0x00000006;
    /**
     * resUpK0 is 3 and resUpM0 is 0, so the names ending in 0 are not ordered by value here.
     * resUpO0 repeats 3 after resUpN0 = 1, and from there the column climbs by one to resUpZ0 =
     * 14.
     */
    public static final int resUpK0 = 0x00000003;
    public static final int resUpK1 = 0x00000001;
    public static final int resUpK2 = 0x00000005;
    public static final int resUpK4 = 0x00000005;
    public static final int resUpK5 = 0x00000005;
    public static final int resUpK6 = 0x00000000;
    public static final int resUpK7 = 0x00000014;
    public static final int resUpK8 = 0x00000000;
    public static final int resUpK9 = 0x00000024;
    public static final int resUpL = 0x00000007;
    public static final int resUpL1 = 0x00000002;
    public static final int resUpL3 = 0x00000000;
    public static final int resUpL4 = 0x00000006;
    public static final int resUpL5 = 0x00000006;
    public static final int resUpL7 = 0x00000015;
    public static final int resUpL8 = 0x00000001;
    public static final int resUpL9 = 0x00000025;
    public static final int resUpM = 0x00000008;
    public static final int resUpM0 = 0x00000000;
    public static final int resUpM2 = 0x00000000;
    public static final int resUpM4 = 0x0000000A;
    public static final int resUpM5 = 0x00000007;
    public static final int resUpM6 = 0x00000000;
    public static final int resUpM8 = 0x00000002;
    public static final int resUpM9 = 0x00000026;
    public static final int resUpN = 0x00000009;
    public static final int resUpN0 = 0x00000001;
    public static final int resUpN1 = 0x00000000;
    public static final int resUpN2 = 0x00000001;
    public static final int resUpN3 = 0x00000000;
    public static final int resUpN4 = 0x0000000B;
    public static final int resUpN5 = 0x00000008;
    public static final int resUpN6 = 0x00000001;
    public static final int resUpN8 = 0x00000003;
    public static final int resUpN9 = 0x00000027;
    public static final int resUpO = 0x0000000A;
    public static final int resUpO0 = 0x00000003;
    public static final int resUpO1 = 0x00000001;
    public static final int resUpO3 = 0x00000001;
    public static final int resUpO5 = 0x00000009;
    public static final int resUpO7 = 0x00000000;
    public static final int resUpO8 = 0x00000004;
    public static final int resUpO9 = 0x00000028;
    public static final int resUpP = 0x0000000B;
    public static final int resUpP0 = 0x00000004;
    public static final int resUpP2 = 0x00000000;
    public static final int resUpP3 = 0x00000002;
    public static final int resUpP4 = 0x00000000;
    public static final int resUpP5 = 0x0000000A;
    public static final int resUpP7 = 0x00000001;
    public static final int resUpP8 = 0x00000005;
    public static final int resUpP9 = 0x00000029;
    public static final int resUpQ0 = 0x00000005;
    public static final int resUpQ1 = 0x00000000;
    public static final int resUpQ2 = 0x00000001;
    public static final int resUpQ3 = 0x00000003;
    public static final int resUpQ4 = 0x00000001;
    public static final int resUpQ5 = 0x0000000B;
    public static final int resUpQ7 = 0x00000002;
    public static final int resUpQ8 = 0x00000006;
    public static final int resUpQ9 = 0x0000002A;
    public static final int resUpR = 0x00000001;
    public static final int resUpR0 = 0x00000006;
    public static final int resUpR1 = 0x00000001;
    public static final int resUpR2 = 0x00000002;
    public static final int resUpR3 = 0x00000004;
    public static final int resUpR5 = 0x0000000C;
    /**
     * Past D6, the names ending in 6 hold only small values. resUpK6, resUpM6, resUpR6, resUpT6
     * and resUpW6 are all 0, resUpN6 and resUpX6 are 1, and resUpY6 and resUpZ6 end at 2 and 3,
     * far below the 30 to 33 of A6 to D6.
     */
    public static final int resUpR6 = 0x00000000;
    public static final int resUpR7 = 0x00000003;
    public static final int resUpR8 = 0x00000007;
    public static final int resUpR9 = 0x0000002B;
    public static final int resUpS = 0x00000002;
    public static final int resUpS0 = 0x00000007;
    public static final int resUpS1 = 0x00000002;
    public static final int resUpS2 = 0x00000003;
    public static final int resUpS3 = 0x00000005;
    public static final int resUpS4 = 0x00000000;
    public static final int resUpS5 = 0x0000000D;
    public static final int resUpS7 = 0x00000004;
    public static final int resUpS8 = 0x00000008;
    public static final int resUpS9 = 0x0000002C;
    public static final int resUpT = 0x00000003;
    public static final int resUpT0 = 0x00000008;
    public static final int resUpT2 = 0x00000004;
    public static final int resUpT3 = 0x00000006;
    public static final int resUpT4 = 0x00000001;
    public static final int resUpT6 = 0x00000000;
    public static final int resUpT7 = 0x00000005;
    public static final int resUpT8 = 0x00000009;
    public static final int resUpT9 = 0x0000002D;
    public static final int resUpU = 0x00000004;
    public static final int resUpU0 = 0x00000009;
    public static final int resUpU1 = 0x00000000;
    public static final int resUpU2 = 0x00000005;
    public static final int resUpU3 = 0x00000007;
    public static final int resUpU4 = 0x00000002;
    public static final int resUpU5 = 0x00000000;
    public static final int resUpU7 = 0x00000006;
    public static final int resUpU8 = 0x0000000A;
    public static final int resUpU9 = 0x0000002E;
    public static final int resUpV = 0x00000005;
    public static final int resUpV0 = 0x0000000A;
    public static final int resUpV1 = 0x00000001;
    public static final int resUpV2 = 0x00000006;
    public static final int resUpV3 = 0x00000008;
    public static final int resUpV4 = 0x00000003;
    public static final int resUpV5 = 0x00000001;
    public static final int resUpV7 = 0x00000007;
    public static final int resUpV8 = 0x0000000C;
    public static final int resUpV9 = 0x0000002F;
    public static final int resUpW = 0x00000006;
    public static final int resUpW0 = 0x0000000B;
    public static final int resUpW1 = 0x00000002;
    public static final int resUpW2 = 0x00000007;
    public static final int resUpW3 = 0x00000009;
    public static final int resUpW5 = 0x00000002;
    public static final int resUpW6 = 0x00000000;
    public static final int resUpW8 = 0x0000000E;
    public static final int resUpW9 = 0x00000030;
    public static final int resUpX = 0x00000007;
    public static final int resUpX0 = 0x0000000C;
    public static final int resUpX1 = 0x00000003;
    public static final int resUpX2 = 0x00000008;
    public static final int resUpX3 = 0x0000000A;
    public static final int resUpX4 = 0x00000000;
    public static final int resUpX6 = 0x00000001;
    public static final int resUpX9 = 0x00000031;
    public static final int resUpY = 0x00000008;
    public static final int resUpY0 = 0x0000000D;
    public static final int resUpY1 = 0x00000004;
    public static final int resUpY2 = 0x00000009;
    public static final int resUpY3 = 0x0000000B;
    public static final int resUpY4 = 0x00000001;
    public static final int resUpY5 = 0x00000000;
    public static final int resUpY6 = 0x00000002;
    public static final int resUpY8 = 0x00000000;
    public static final int resUpY9 = 0x00000032;
    public static final int resUpZ0 = 0x0000000E;
    public static final int resUpZ1 = 0x00000005;
    public static final int resUpZ2 = 0x0000000A;
    public static final int resUpZ3 = 0x0000000C;
    public static final int resUpZ5 = 0x00000001;
    public static final int resUpZ6 = 0x00000003;
    /**
     * 0x33 is 51, the end of the upper run of names ending in 9; resLowAA holds the next value,
     * 52. Each value is a separate literal, so changing one name leaves its neighbours untouched
     * and can open a gap or create a duplicate in the joined sequence.
     */
    public static final int resUpZ9 = 0x00000033;
    /**
     * The lower group uses the same suffix scheme. Its names ending in 0 run from 0 at resLowA0 to
     * 11 at resLowL0. They restart at resLowN0 = 0, restart again at resLowQ0 = 0, and climb to 9
     * at resLowZ0.
     */
    public static final int resLowA0 = 0x00000000;
    /**
     * 0x0F is 15. The lower names ending in 1 rise one per letter from here to resLowW1 = 37
     * (0x25). resLowX1 then jumps to 39 (0x27), so no name ending in 1 in this group holds 38.
     */
    public static final int resLowA1 = 0x0000000F;
    /**
     * The lower names ending in 2 climb from 6 here to 22 at resLowQ2 with no value skipped;
     * resLowR2 is not declared. They then restart at resLowS2 = 0 and resLowT2 = 1.
     */
    public static final int resLowA2 = 0x00000006;
    /**
     * resLowA3 is 11 and resLowB3 is 12, but resLowC3 is 15 (0x0F), skipping 13 and 14. This makes
     * resLowC3 equal to resLowC4, and resLowD3 equal to resLowD4 at 16.
     */
    public static final int resLowA3 = 0x0000000B;
    /**
     * The lower names ending in 4 go 13, 14, 15, 16 for A4 to D4, then 19 and 20 for E4 and F4,
     * skipping 17 and 18. After that the column restarts at 0 with resLowH4, at 1 with resLowL4,
     * and at 0 again with resLowU4.
     */
    public static final int resLowA4 = 0x0000000D;
    /**
     * The lower names ending in 5 never exceed 2. They form short runs starting from 0 at
     * resLowA5, resLowD5, resLowH5 and resLowM5; resLowC5 is absent, so the first run stops at 1
     * with resLowB5. resLowZ5 is a lone 0 at the end.
     */
    public static final int resLowA5 = 0x00000000;
    /**
     * The lower names ending in 6 rise from 2 at A6 by one per letter to 26 at resLowY6 (0x1A).
     * resLowZ6 is then 29 (0x1D), skipping 27 and 28.
     */
    public static final int resLowA6 = 0x00000002;
    /**
     * The lower names ending in 7 run from 4 to 9 across A7 to F7 and restart at resLowH7 = 0.
     * They jump from 6 at N7 to 9 at O7, then restart at resLowR7 = 0 and skip 1 by going straight
     * to 2 at resLowS7.
     */
    public static final int resLowA7 = 0x00000004;
    /**
     * The lower names ending in 9 count from 0 here to 25 at resLowZ9 (hex 0x19), with no letter
     * missing and no value skipped. For example, resLowK9 is 10.
     */
    public static final int resLowA9 = 0x00000000;
    /**
     * 0x34 is 52, the value after resUpZ9. The names ending in A climb to resLowCA = 54, jump to
     * 57 at resLowDA (0x39), and reach 64 at resLowKA (0x40), the largest scalar value in the
     * class. They then restart at resLowMA = 0 and again at resLowRA = 0.
     */
    public static final int resLowAA = 0x00000034;
    public static final int resLowB0 = 0x00000001;
    public static final int resLowB1 = 0x00000010;
    public static final int resLowB2 = 0x00000007;
    public static final int resLowB3 = 0x0000000C;
    public static final int resLowB4 = 0x0000000E;
    public static final int resLowB5 = 0x00000001;
    public static final int resLowB6 = 0x00000003;
    public static final int resLowB7 = 0x00000005;
    public static final int resLowB9 = 0x00000001;
    public static final int resLowBA = 0x00000035;
    public static final int resLowC0 = 0x00000002;
    public static final int resLowC1 = 0x00000011;
    public static final int resLowC2 = 0x00000008;
    public static final int resLowC3 = 0x0000000F;
    public static final int resLowC4 = 0x0000000F;
    public static final int resLowC6 = 0x00000004;
    public static final int resLowC7 = 0x00000006;
    public static final int resLowC9 = 0x00000002;
    public static final int resLowCA = 0x00000036;
    public static final int resLowD0 = 0x00000003;
    public static final int resLowD1 = 0x00000012;
    public static final int resLowD2 = 0x00000009;
    public static final int resLowD3 = 0x00000010;
    public static final int resLowD4 = 0x00000010;
    public static final int resLowD5 = 0x00000000;
    public static final int resLowD6 = 0x00000005;
    public static final int resLowD7 = 0x00000007;
    /**
     * The lower names ending in 8 restart at 0 three times, at D8, F8 and J8. The last run climbs
     * from resLowJ8 = 0 to resLowZ8 = 16 with no value skipped.
     */
    public static final int resLowD8 = 0x00000000;
    public static final int resLowD9 = 0x00000003;
    public static final int resLowDA = 0x00000039;
    public static final int resLowE0 = 0x00000004;
    public static final int resLowE1 = 0x00000013;
    public static final int resLowE2 = 0x0000000A;
    public static final int resLowE4 = 0x00000013;
    public static final int resLowE5 = 0x00000001;
    public static final int resLowE6 = 0x00000006;
    public static final int resLowE7 = 0x00000008;
    public static final int resLowE9 = 0x00000004;
    public static final int resLowEA = 0x0000003A;
    public static final int resLowF0 = 0x00000005;
    public static final int resLowF1 = 0x00000014;
    public static final int resLowF2 = 0x0000000B;
    public static final int resLowF3 = 0x00000000;
    public static final int resLowF4 = 0x00000014;
    public static final int resLowF5 = 0x00000002;
    public static final int resLowF6 = 0x00000007;
    public static final int resLowF7 = 0x00000009;
    public static final int resLowF8 = 0x00000000;
    public static final int resLowF9 = 0x00000005;
    public static final int resLowFA = 0x0000003B;
    public static final int resLowG0 = 0x00000006;
    public static final int resLowG1 = 0x00000015;
    public static final int resLowG2 = 0x0000000C;
    public static final int resLowG6 = 0x00000008;
    public static final int resLowG8 = 0x00000001;
    public static final int resLowG9 = 0x00000006;
    public static final int resLowGA = 0x0000003C;
    public static final int resLowH0 = 0x00000007;
    public static final int resLowH1 = 0x00000016;
    public static final int resLowH2 = 0x0000000D;
    public static final int resLowH3 = 0x00000000;
    public static final int resLowH4 = 0x00000000;
    public static final int resLowH5 = 0x00000000;
    public static final int resLowH6 = 0x00000009;
    public static final int resLowH7 = 0x00000000;
    public static final int resLowH8 = 0x00000002;
    public static final int resLowH9 = 0x00000007;
    public static final int resLowHA = 0x0000003D;
    public static final int resLowI0 = 0x00000008;
    public static final int resLowI1 = 0x00000017;
    public static final int resLowI2 = 0x0000000E;
    public static final int resLowI3 = 0x00000001;
    public static final int resLowI4 = 0x00000001;
    public static final int resLowI5 = 0x00000001;
    public static final int resLowI6 = 0x0000000A;
    public static final int resLowI7 = 0x00000001;
    public static final int resLowI9 = 0x00000008;
    public static final int resLowIA = 0x0000003E;
    public static final int resLowJ0 = 0x00000009;
    public static final int resLowJ1 = 0x00000018;
    public static final int resLowJ2 = 0x0000000F;
    public static final int resLowJ4 = 0x00000002;
    public static final int resLowJ5 = 0x00000002;
    public static final int resLowJ6 = 0x0000000B;
    public static final int resLowJ7 = 0x00000002;
    public static final int resLowJ8 = 0x00000000;
    public static final int resLowJ9 = 0x00000009;
    public static final int resLowJA = 0x0000003F;
    public static final int resLowK0 = 0x0000000A;
    public static final int resLowK1 = 0x00000019;
    public static final int resLowK2 = 0x00000010;
    public static final int resLowK6 = 0x0000000C;
    public static final int resLowK7 = 0x00000003;
    public static final int resLowK8 = 0x00000001;
    public static final int resLowK9 = 0x0000000A;
    public static final int resLowKA = 0x00000040;
    /**
     * The bare-letter names in the lower group form two runs: resLowL to resLowS hold 0 to 7, and
     * resLowV to resLowX hold 0 to 2. They share values with the upper bare-letter names; for
     * instance, resLowM and resUpF are both 1.
     */
    public static final int resLowL = 0x00000000;
    public static final int resLowL0 = 0x0000000B;
    public static final int resLowL1 = 0x0000001A;
    public static final int resLowL2 = 0x00000011;
    public static final int resLowL4 = 0x00000001;
    public static final int resLowL6 = 0x0000000D;
    public static final int resLowL7 = 0x00000004;
    public static final int resLowL8 = 0x00000002;
    public static final int resLowL9 = 0x0000000B;
    public static final int resLowM = 0x00000001;
    public static final int resLowM1 = 0x0000001B;
    public static final int resLowM2 = 0x00000012;
    public static final int resLowM3 = 0x00000000;
    public static final int resLowM4 = 0x00000002;
    public static final int resLowM5 = 0x00000000;
    public static final int resLowM6 = 0x0000000E;
    public static final int resLowM7 = 0x00000005;
    public static final int resLowM8 = 0x00000003;
    public static final int resLowM9 = 0x0000000C;
    public static final int resLowMA = 0x00000000;
    public static final int resLowN = 0x00000002;
    public static final int resLowN0 = 0x00000000;
    public static final int resLowN1 = 0x0000001C;
    public static final int resLowN2 = 0x00000013;
    public static final int resLowN3 = 0x00000001;
    public static final int resLowN4 = 0x00000003;
    public static final int resLowN5 = 0x00000001;
    public static final int resLowN6 = 0x0000000F;
    public static final int resLowN7 = 0x00000006;
    public static final int resLowN8 = 0x00000004;
    public static final int resLowN9 = 0x0000000D;
    public static final int resLowNA = 0x00000001;
    public static final int resLowO = 0x00000003;
    public static final int resLowO0 = 0x00000001;
    public static final int resLowO1 = 0x0000001D;
    public static final int resLowO2 = 0x00000014;
    public static final int resLowO3 = 0x00000002;
    public static final int resLowO4 = 0x00000004;
    public static final int resLowO5 = 0x00000002;
    public static final int resLowO6 = 0x00000010;
    public static final int resLowO7 = 0x00000009;
    public static final int resLowO8 = 0x00000005;
    public static final int resLowO9 = 0x0000000E;
    public static final int resLowOA = 0x00000002;
    public static final int resLowP = 0x00000004;
    public static final int resLowP1 = 0x0000001E;
    public static final int resLowP2 = 0x00000015;
    public static final int resLowP4 = 0x00000006;
    public static final int resLowP6 = 0x00000011;
    public static final int resLowP7 = 0x0000000A;
    public static final int resLowP8 = 0x00000006;
    public static final int resLowP9 = 0x0000000F;
    public static final int resLowQ = 0x00000005;
    public static final int resLowQ0 = 0x00000000;
    public static final int resLowQ1 = 0x0000001F;
    public static final int resLowQ2 = 0x00000016;
    public static final int resLowQ4 = 0x00000007;
    public static final int resLowQ6 = 0x00000012;
    public static final int resLowQ8 = 0x00000007;
    public static final int resLowQ9 = 0x00000010;
    public static final int resLowR = 0x00000006;
    public static final int resLowR0 = 0x00000001;
    public static final int resLowR1 = 0x00000020;
    public static final int resLowR4 = 0x00000008;
    public static final int resLowR6 = 0x00000013;
    public static final int resLowR7 = 0x00000000;
    public static final int resLowR8 = 0x00000008;
    public static final int resLowR9 = 0x00000011;
    public static final int resLowRA = 0x00000000;
    public static final int resLowS = 0x00000007;
    public static final int resLowS0 = 0x00000002;
    public static final int resLowS1 = 0x00000021;
    public static final int resLowS2 = 0x00000000;
    public static final int resLowS4 = 0x00000009;
    public static final int resLowS6 = 0x00000014;
    public static final int resLowS7 = 0x00000002;
    public static final int resLowS8 = 0x00000009;
    public static final int resLowS9 = 0x00000012;
    public static final int resLowSA = 0x00000001;
    public static final int resLowT0 = 0x00000003;
    public static final int resLowT1 = 0x00000022;
    public static final int resLowT2 = 0x00000001;
    public static final int resLowT3 = 0x00000000;
    public static final int resLowT6 = 0x00000015;
    public static final int resLowT7 = 0x00000003;
    public static final int resLowT8 = 0x0000000A;
    public static final int resLowT9 = 0x00000013;
    public static final int resLowTA = 0x00000002;
    public static final int resLowU0 = 0x00000004;
    public static final int resLowU1 = 0x00000023;
    public static final int resLowU3 = 0x00000001;
    public static final int resLowU4 = 0x00000000;
    public static final int resLowU6 = 0x00000016;
    public static final int resLowU7 = 0x00000004;
    public static final int resLowU8 = 0x0000000B;
    public static final int resLowU9 = 0x00000014;
    public static final int resLowUA = 0x00000003;
    public static final int resLowV = 0x00000000;
    public static final int resLowV0 = 0x00000005;
    public static final int resLowV1 = 0x00000024;
    public static final int resLowV3 = 0x00000002;
    public static final int resLowV4 = 0x00000001;
    public static final int resLowV6 = 0x00000017;
    public static final int resLowV7 = 0x00000005;
    public static final int resLowV8 = 0x0000000C;
    public static final int resLowV9 = 0x00000015;
    public static final int resLowVA = 0x00000004;
    public static final int resLowW = 0x00000001;
    public static final int resLowW0 = 0x00000006;
    public static final int resLowW1 = 0x00000025;
    public static final int resLowW4 = 0x00000002;
    public static final int resLowW6 = 0x00000018;
    public static final int resLowW7 = 0x00000006;
    public static final int resLowW8 = 0x0000000D;
    public static final int resLowW9 = 0x00000016;
    public static final int resLowWA = 0x00000005;
    public static final int resLowX = 0x00000002;
    public static final int resLowX0 = 0x00000007;
    public static final int resLowX1 = 0x00000027;
    public static final int resLowX4 = 0x00000003;
    public static final int resLowX6 = 0x00000019;
    public static final int resLowX7 = 0x00000007;
    public static final int resLowX8 = 0x0000000E;
    public static final int resLowX9 = 0x00000017;
    public static final int resLowXA = 0x00000006;
    public static final int resLowY0 = 0x00000008;
    public static final int resLowY1 = 0x00000028;
    public static final int resLowY4 = 0x00000004;
    public static final int resLowY6 = 0x0000001A;
    public static final int resLowY7 = 0x00000008;
    public static final int resLowY8 = 0x0000000F;
    public static final int resLowY9 = 0x00000018;
    public static final int resLowYA = 0x00000007;
    public static final int resLowZ0 = 0x00000009;
    public static final int resLowZ1 = 0x00000029;
    public static final int resLowZ4 = 0x00000005;
    public static final int resLowZ5 = 0x00000000;
    public static final int resLowZ6 = 0x0000001D;
    public static final int resLowZ7 = 0x00000009;
    public static final int resLowZ8 = 0x00000010;
    public static final int resLowZ9 = 0x00000019;
    /**
     * Each int array from here on is created once, when this class is initialised, and every
     * reader gets the same instance. The field is final but the elements are not, so a write
     * through any reference is seen by all readers. This array holds 29 values in ascending order,
     * which Arrays.binarySearch requires; its run from 2130968848 to 2130968853 also appears
     * inside styleableLowPa.
     */
    public static final int[] styleableLowA = {
        2130968645, 2130968652, 2130968653, 2130968848, 2130968849, 2130968850, 2130968851, 2130968852,
        2130968853, 2130968891, 2130968913, 2130968914, 2130968947, 2130969061, 2130969068, 2130969074,
        2130969075, 2130969079, 2130969092, 2130969116, 2130969238, 2130969340, 2130969415, 2130969423,
        2130969424, 2130969526, 2130969530, 2130969645, 2130969658 };
    /**
     * A one-element array. Its value, 16842931, is also the first element of styleableUpB2,
     * styleableUpD3 and styleableUpX5.
     */
    public static final int[] styleableLowB = {
        16842931 };
    public static final int[] styleableLowC = {
        16843071 };
    /**
     * An empty array: its length is 0, a loop over it runs no times, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableLowD = {
    };
    /**
     * Six values, five of which also occur in styleableLowA; 2130968786 is the only one that does
     * not.
     */
    public static final int[] styleableLowE = {
        2130968645, 2130968652, 2130968786, 2130969061, 2130969530, 2130969658 };
    public static final int[] styleableLowF = {
        2130968973, 2130969098 };
    /**
     * Eight entries: 16842994, below seventeen million, followed by seven values above 2.13
     * billion. Each array in the class draws its values from these two far-apart ranges, and here
     * the smaller value comes first, keeping the array ascending.
     */
    public static final int[] styleableLowG = {
        16842994, 2130968703, 2130968704, 2130969226, 2130969227, 2130969335, 2130969475, 2130969479 };
    /**
     * The same six values, in the same order, as styleableUpY7. The two fields still refer to
     * separate arrays, so a write to one does not show in the other.
     */
    public static final int[] styleableLowH = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    /**
     * Two values. The second, 16843161, is the whole content of styleableUpZ7 and the first
     * element of styleableLowJ.
     */
    public static final int[] styleableLowI = {
        16842960, 16843161 };
    public static final int[] styleableLowJ = {
        16843161, 16843849, 16843850, 16843851 };
    public static final int[] styleableLowK = {
        16842964, 16843919, 16844096, 2130968947, 2130968974, 2130969216, 2130969217, 2130969515 };
    /**
     * Four values from the span 2130969509 to 2130969513, which leaves out 2130969511.
     */
    public static final int[] styleableLowT = {
        2130969509, 2130969510, 2130969512, 2130969513 };
    /**
     * Three consecutive values, so the last element, 2130969215, is the first plus 2.
     */
    public static final int[] styleableLowU = {
        2130969213, 2130969214, 2130969215 };
    public static final int[] styleableLowY = {
        16843033, 2130969499, 2130969643, 2130969644 };
    /**
     * Four entries; the three large values, 2130969639 to 2130969641, are consecutive.
     */
    public static final int[] styleableLowZ = {
        16843074, 2130969639, 2130969640, 2130969641 };
    /**
     * Seven values, all below seventeen million. The first, 16842804, also begins styleableUpB,
     * styleableUpL0, styleableLowG5, styleableLowLa and styleableLowQa.
     */
    public static final int[] styleableUpA = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
    /**
     * Twenty-two entries. Its last six include, in the same order, the four values that end
     * styleableUpJ8: 2130969038, 2130969047, 2130969574 and 2130969623.
     */
    public static final int[] styleableUpB = {
        16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968926, 2130968927,
        2130968929, 2130968930, 2130968932, 2130968933, 2130968934, 2130968935, 2130968951, 2130969006,
        2130969038, 2130969047, 2130969143, 2130969219, 2130969574, 2130969623 };
    /**
     * The largest array here, at 127 entries: two small values, then 125 large ones. The opening
     * run from 2130968577 to 2130968609 skips only 2130968590, a value that does appear in
     * styleableLowQ5.
     */
    public static final int[] styleableUpC = {
        16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
        2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
        2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
        2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
        2130968608, 2130968609, 2130968614, 2130968616, 2130968617, 2130968618, 2130968619, 2130968637,
        2130968678, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968706, 2130968707,
        2130968736, 2130968745, 2130968799, 2130968800, 2130968801, 2130968803, 2130968804, 2130968805,
        2130968806, 2130968823, 2130968825, 2130968836, 2130968863, 2130968910, 2130968911, 2130968912,
        2130968916, 2130968921, 2130968939, 2130968940, 2130968944, 2130968945, 2130968946, 2130969074,
        2130969090, 2130969222, 2130969223, 2130969224, 2130969225, 2130969228, 2130969229, 2130969230,
        2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969366, 2130969367,
        2130969368, 2130969414, 2130969416, 2130969428, 2130969430, 2130969431, 2130969432, 2130969454,
        2130969457, 2130969458, 2130969459, 2130969489, 2130969490, 2130969538, 2130969597, 2130969599,
        2130969600, 2130969601, 2130969603, 2130969604, 2130969605, 2130969606, 2130969612, 2130969613,
        2130969660, 2130969661, 2130969664, 2130969665, 2130969705, 2130969714, 2130969715, 2130969716,
        2130969717, 2130969718, 2130969719, 2130969720, 2130969721, 2130969722, 2130969723 };
    /**
     * Twelve large values. 2130969076 and 2130969077 are consecutive, as are the closing
     * 2130969703 and 2130969704.
     */
    public static final int[] styleableUpD = {
        2130968646, 2130968656, 2130968657, 2130968659, 2130968660, 2130968661, 2130969076, 2130969077,
        2130969290, 2130969347, 2130969703, 2130969704 };
    /**
     * Nine entries. 2130969673 also occurs in styleableLowQ7, which runs on to 2130969674 and
     * 2130969675, whereas this array jumps from 2130969673 to 2130969676.
     */
    public static final int[] styleableUpQ = {
        16843065, 2130969066, 2130969093, 2130969304, 2130969468, 2130969470, 2130969673, 2130969676,
        2130969678 };
    /**
     * Twelve entries ending in 2130969359, 2130969361 and 2130969362. Those three plus 2130969365
     * make up styleableLowS3, and styleableLowP0 carries all four as well.
     */
    public static final int[] styleableUpZ = {
        2130968654, 2130968947, 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130969069,
        2130969339, 2130969359, 2130969361, 2130969362 };
    public static final int[] styleableLowM0 = {
        16843072, 2130969110 };
    /**
     * Nineteen entries; its first large value, 2130968654, is also the first element of
     * styleableUpZ.
     */
    public static final int[] styleableLowP0 = {
        16843039, 16843040, 16843840, 2130968654, 2130968668, 2130968669, 2130968670, 2130968671,
        2130968672, 2130968674, 2130968675, 2130968676, 2130969055, 2130969359, 2130969361, 2130969362,
        2130969365, 2130969462, 2130969465 };
    public static final int[] styleableUpI0 = {
        2130968620 };
    /**
     * Thirteen entries. Its 2130968854, 855, 857, 858 and 860 are five of the seven consecutive
     * values that styleableLowG7 holds in full, so this array leaves out 2130968856 and
     * 2130968859.
     */
    public static final int[] styleableUpJ0 = {
        16843071, 16843072, 2130968723, 2130968724, 2130968725, 2130968727, 2130968728, 2130968729,
        2130968854, 2130968855, 2130968857, 2130968858, 2130968860 };
    /**
     * Forty-two entries: seven small values, then 35 large ones. The ascending order holds across
     * the jump from 16843237 to 2130968739.
     */
    public static final int[] styleableUpL0 = {
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739, 2130968740,
        2130968743, 2130968744, 2130968746, 2130968747, 2130968748, 2130968750, 2130968751, 2130968752,
        2130968753, 2130968754, 2130968755, 2130968756, 2130968761, 2130968762, 2130968763, 2130968765,
        2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968961,
        2130969067, 2130969080, 2130969084, 2130969439, 2130969462, 2130969465, 2130969472, 2130969614,
        2130969624 };
    /**
     * Seven entries. 2130969460 and 2130969481 also occur in styleableLowG4, which puts 2130968737
     * in front of them, one less than this array's first value.
     */
    public static final int[] styleableUpA1 = {
        2130968738, 2130968757, 2130968758, 2130968759, 2130969460, 2130969480, 2130969481 };
    public static final int[] styleableUpI1 = {
        2130969094, 2130969096, 2130969097 };
    public static final int[] styleableUpM1 = {
        2130968775, 2130968778 };
    /**
     * Three entries; the middle one, 2130969278, is the only element of styleableUpJ6.
     */
    public static final int[] styleableUpP1 = {
        2130968776, 2130969278, 2130969461 };
    /**
     * Twenty-three entries, including an eight-value run from 2130968976 to 2130968983. Its
     * 2130969645 is also in styleableLowA and styleableLowPa.
     */
    public static final int[] styleableUpT1 = {
        2130968790, 2130968791, 2130968792, 2130968861, 2130968976, 2130968977, 2130968978, 2130968979,
        2130968980, 2130968981, 2130968982, 2130968983, 2130968990, 2130969049, 2130969294, 2130969449,
        2130969451, 2130969516, 2130969645, 2130969647, 2130969648, 2130969655, 2130969659 };
    public static final int[] styleableLowR2 = {
        2130969157, 2130969158 };
    /**
     * Five entries. Its first value, 16843173, also appears in styleableLowQ3 and styleableLowY5.
     */
    public static final int[] styleableLowU2 = {
        16843173, 16843551, 16844359, 2130968621, 2130969138 };
    public static final int[] styleableLowV2 = {
        16843015, 2130968701, 2130968708, 2130968709 };
    /**
     * A long array whose large values include two runs: 2130969017 to 2130969035 without
     * 2130969030, and 2130969159 to 2130969209 without 2130969201. styleableLowX2 and
     * styleableLowZ2 leave out the same two values, and 2130969201 turns up instead in
     * styleableUpB2.
     */
    public static final int[] styleableLowW2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
        16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968626, 2130968663,
        2130968664, 2130968665, 2130968732, 2130968843, 2130968844, 2130968925, 2130969017, 2130969018,
        2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026,
        2130969027, 2130969028, 2130969029, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035,
        2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
        2130969167, 2130969168, 2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174,
        2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182,
        2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190,
        2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
        2130969199, 2130969200, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
        2130969208, 2130969209, 2130969329, 2130969330, 2130969374, 2130969403, 2130969682, 2130969684,
        2130969706 };
    /**
     * Close in content to styleableLowW2 but not equal. It adds values such as 16842965 to
     * 16842969, 2130968840, 2130969151 and 2130969212, and it ends at 2130969212 rather than
     * 2130969706.
     */
    public static final int[] styleableLowX2 = {
        16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
        16843071, 16843072, 16843699, 16843700, 16843840, 2130968663, 2130968664, 2130968665, 2130968732,
        2130968840, 2130968843, 2130968844, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021,
        2130969022, 2130969023, 2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029,
        2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969151, 2130969159, 2130969160,
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
        2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
        2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
        2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
        2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
        2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
        2130969212 };
    public static final int[] styleableLowY2 = {
        2130968846, 2130969408 };
    /**
     * Differs from styleableLowW2 by three extra values, 16843189, 16843190 and 2130968908, and by
     * lacking that array's final 2130969706. Both arrays are written out separately, so a change
     * meant for both has to be made in each.
     */
    public static final int[] styleableLowZ2 = {
        16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
        16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
        16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
        2130968626, 2130968663, 2130968664, 2130968665, 2130968732, 2130968843, 2130968844, 2130968908,
        2130968925, 2130969017, 2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023,
        2130969024, 2130969025, 2130969026, 2130969027, 2130969028, 2130969029, 2130969031, 2130969032,
        2130969033, 2130969034, 2130969035, 2130969159, 2130969160, 2130969161, 2130969162, 2130969163,
        2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169, 2130969170, 2130969171,
        2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
        2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
        2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
        2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202, 2130969203, 2130969204,
        2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969329, 2130969330, 2130969374,
        2130969403, 2130969682, 2130969684 };
    public static final int[] styleableUpA2 = {
        2130969137, 2130969514 };
    /**
     * Seven entries. 2130969154 to 2130969156 are consecutive, and the closing 2130969210 and
     * 2130969211 lie just past 2130969209, where the long runs in styleableLowW2 and its
     * neighbours stop.
     */
    public static final int[] styleableUpB2 = {
        16842931, 2130969154, 2130969155, 2130969156, 2130969201, 2130969210, 2130969211 };
    /**
     * Nine entries. After 2130968636, they cover 2130968885 to 2130968893 except 2130968891, which
     * is in styleableLowA instead.
     */
    public static final int[] styleableUpC2 = {
        2130968636, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968892,
        2130968893 };
    public static final int[] styleableUpD2 = {
        2130968634, 2130968635, 2130968662, 2130968798, 2130968931, 2130969054, 2130969488, 2130969627 };
    /**
     * A single value, 2130968947, which several other arrays here also contain, among them
     * styleableLowA, styleableLowK, styleableUpZ and styleableUpN7.
     */
    public static final int[] styleableUpE2 = {
        2130968947 };
    public static final int[] styleableUpF2 = {
        2130968789, 2130968947, 2130968984, 2130969067, 2130969472, 2130969478 };
    /**
     * Two consecutive values; the first, 2130968666, is the only element of styleableLowE3.
     */
    public static final int[] styleableUpL2 = {
        2130968666, 2130968667 };
    public static final int[] styleableUpO2 = {
        16842766, 2130968654, 2130968655, 2130968677, 2130968947, 2130968961, 2130968996, 2130968997,
        2130969067, 2130969078, 2130969293, 2130969421, 2130969439, 2130969462, 2130969465, 2130969472,
        2130969699 };
    public static final int[] styleableLowE3 = {
        2130968666 };
    public static final int[] styleableLowG3 = {
        2130969127, 2130969220 };
    /**
     * Seven consecutive values, 2130969039 to 2130969045. styleableLowK3 carries on with
     * 2130969046 to 2130969048 and reaches back to 2130969037, but it leaves out 2130969038, which
     * sits in styleableUpB and styleableUpJ8.
     */
    public static final int[] styleableLowJ3 = {
        2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045 };
    public static final int[] styleableLowK3 = {
        16844082, 16844083, 16844095, 16844143, 16844144, 2130969037, 2130969046, 2130969047, 2130969048,
        2130969689 };
    public static final int[] styleableLowL3 = {
        16843017, 16843264, 2130969050 };
    /**
     * Twelve values, all below seventeen million. The last four, 16844048 to 16844051, are
     * consecutive; the next integer, 16844052, is in styleableLowQ3.
     */
    public static final int[] styleableLowP3 = {
        16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051 };
    public static final int[] styleableLowQ3 = {
        16843173, 16844052 };
    public static final int[] styleableLowR3 = {
        2130968623, 2130968695, 2130968862, 2130968882, 2130969357, 2130969440, 2130969441, 2130969443,
        2130969708 };
    public static final int[] styleableLowS3 = {
        2130969359, 2130969361, 2130969362, 2130969365 };
    /**
     * Eighteen entries. Its twelve small values are 16843551 followed by the eleven values of
     * styleableLowZa, in the same order.
     */
    public static final int[] styleableLowW3 = {
        16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
        16843560, 16843770, 16843840, 2130968884, 2130969053, 2130969329, 2130969331, 2130969682, 2130969684 };
    /**
     * Twenty entries. The first sixteen match those of styleableLowZ3 exactly; this array ends
     * with 2130969710 to 2130969713, and styleableLowZ3 with 2130969709 to 2130969712. Both omit
     * 16843552 and 16843553, which styleableLowW3 includes.
     */
    public static final int[] styleableLowX3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968884, 2130969053, 2130969329, 2130969331, 2130969682, 2130969684, 2130969710,
        2130969711, 2130969712, 2130969713 };
    public static final int[] styleableLowY3 = {
        2130968884, 2130968925, 2130969053, 2130969135, 2130969331, 2130969374, 2130969398, 2130969399,
        2130969400, 2130969401, 2130969482, 2130969682 };
    public static final int[] styleableLowZ3 = {
        16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
        16843840, 2130968884, 2130969053, 2130969329, 2130969331, 2130969682, 2130969684, 2130969709,
        2130969710, 2130969711, 2130969712 };
    /**
     * Ten entries, with two consecutive trios: 2130969331 to 2130969333 and 2130969686 to
     * 2130969688.
     */
    public static final int[] styleableUpA3 = {
        2130969053, 2130969331, 2130969332, 2130969333, 2130969349, 2130969351, 2130969352, 2130969686,
        2130969687, 2130969688 };
    /**
     * A long array whose run from 2130969159 to 2130969209 leaves out both 2130969190 and
     * 2130969201, one gap more than in styleableLowW2. 2130969190 is found in styleableUpI6.
     */
    public static final int[] styleableUpB3 = {
        16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
        2130968663, 2130968664, 2130968665, 2130968732, 2130968843, 2130968844, 2130969159, 2130969160,
        2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168,
        2130969169, 2130969170, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
        2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
        2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969191, 2130969192, 2130969193,
        2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969202,
        2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969291,
        2130969296, 2130969303, 2130969307 };
    public static final int[] styleableUpC3 = {
        16842927, 16842948, 16843046, 16843047, 16843048, 2130968914, 2130968919, 2130969299, 2130969471 };
    public static final int[] styleableUpD3 = {
        16842931, 16842996, 16842997, 16843137 };
    public static final int[] styleableUpE3 = {
        2130969091, 2130969095 };
    public static final int[] styleableUpH3 = {
        16843436, 16843437 };
    /**
     * Four consecutive values, 2130968647 to 2130968650.
     */
    public static final int[] styleableUpI3 = {
        2130968647, 2130968648, 2130968649, 2130968650 };
    /**
     * Six consecutive values, so element i equals 2130969250 + i for i from 0 to 5; for example,
     * index 5 holds 2130969255.
     */
    public static final int[] styleableUpJ3 = {
        2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255 };
    /**
     * One value, 16843296, which styleableUpU6 also contains.
     */
    public static final int[] styleableUpK3 = {
        16843296 };
    /**
     * Twenty-one entries. It holds 2130968870, the value missing from the run in styleableUpV6,
     * and it ends with 2130969518 and 2130969519, the same closing pair as styleableUpE4 and
     * styleableLowG7.
     */
    public static final int[] styleableUpM3 = {
        16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968654, 2130968655, 2130968870,
        2130968947, 2130969079, 2130969081, 2130969082, 2130969083, 2130969085, 2130969086, 2130969439,
        2130969462, 2130969465, 2130969518, 2130969519 };
    public static final int[] styleableLowG4 = {
        2130968737, 2130969460, 2130969481 };
    /**
     * Ten entries. The trailing 2130969725 to 2130969727 are the largest values in any array here.
     * 2147483647 − 2130969727 leaves 16513920 before Integer.MAX_VALUE, so adding more than that
     * to one of them overflows to a negative int.
     */
    public static final int[] styleableLowK4 = {
        16843277, 2130968897, 2130968898, 2130968899, 2130968900, 2130969345, 2130969429, 2130969725,
        2130969726, 2130969727 };
    /**
     * Ten entries. Its four small values, 16843191 to 16843194, are consecutive; in styleableUpM3
     * they follow 16842964.
     */
    public static final int[] styleableLowT4 = {
        16843191, 16843192, 16843193, 16843194, 2130969108, 2130969120, 2130969121, 2130969128,
        2130969129, 2130969133 };
    public static final int[] styleableUpE4 = {
        16843237, 2130968726, 2130968739, 2130968741, 2130968742, 2130968743, 2130969439, 2130969462,
        2130969465, 2130969511, 2130969518, 2130969519 };
    /**
     * The same two values as styleableUpW4, and a superset of styleableLowC8. These are separate
     * arrays, so Arrays.equals(styleableUpO4, styleableUpW4) is true while styleableUpO4 ==
     * styleableUpW4 is false.
     */
    public static final int[] styleableUpO4 = {
        2130968708, 2130969700 };
    public static final int[] styleableUpR4 = {
        2130968915, 2130968917, 2130968918, 2130968920 };
    public static final int[] styleableUpW4 = {
        2130968708, 2130969700 };
    /**
     * The pair 2130969462, 2130969465 also appears adjacent in styleableUpL0, styleableUpO2,
     * styleableUpM3, styleableUpZ8 and styleableLowP0, among others.
     */
    public static final int[] styleableUpZ4 = {
        2130969462, 2130969465 };
    /**
     * Shares its last two values, 16844159 and 2130969219, with styleableLowG5; only the first
     * element differs.
     */
    public static final int[] styleableLowC5 = {
        16843958, 16844159, 2130969219 };
    public static final int[] styleableLowG5 = {
        16842804, 16844159, 2130969219 };
    public static final int[] styleableLowK5 = {
        2130968777, 2130969136 };
    public static final int[] styleableLowL5 = {
        2130969339, 2130969527, 2130969646 };
    /**
     * Six small values. The first five also occur in styleableLowQ5, but the sixth, 16843232, does
     * not, because styleableLowQ5 steps from 16843231 to 16843233.
     */
    public static final int[] styleableLowP5 = {
        16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
    /**
     * Twenty-three entries. 2130968590, the value missing from the long run in styleableUpC, is
     * here, and 2130969085 with 2130969086 is a pair it shares with styleableUpM3.
     */
    public static final int[] styleableLowQ5 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968622, 2130968847,
        2130969085, 2130969086, 2130969348, 2130969469, 2130969667 };
    public static final int[] styleableLowR5 = {
        16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969420, 2130969520 };
    /**
     * Six consecutive values, so the last, 2130969313, is the first plus 5.
     */
    public static final int[] styleableLowS5 = {
        2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313 };
    public static final int[] styleableLowT5 = {
        2130968626, 2130968925, 2130969328, 2130969330, 2130969374, 2130969682 };
    public static final int[] styleableLowU5 = {
        2130969350, 2130969353 };
    public static final int[] styleableLowV5 = {
        2130968631, 2130968883, 2130969151, 2130969314, 2130969329, 2130969473 };
    public static final int[] styleableLowW5 = {
        2130968901, 2130969152 };
    public static final int[] styleableLowX5 = {
        2130969571, 2130969572, 2130969573 };
    /**
     * Five entries. 2130969462 appears here without 2130969465, unlike in the arrays that carry
     * the two side by side.
     */
    public static final int[] styleableLowY5 = {
        16843093, 16843097, 16843173, 2130969242, 2130969462 };
    /**
     * Fourteen entries; 2130969133 is shared with styleableLowT4 and styleableUpX5.
     */
    public static final int[] styleableUpE5 = {
        2130968654, 2130968947, 2130969106, 2130969107, 2130969112, 2130969113, 2130969117, 2130969118,
        2130969119, 2130969131, 2130969132, 2130969133, 2130969141, 2130969300 };
    public static final int[] styleableUpT5 = {
        2130969060, 2130969115, 2130969301 };
    /**
     * Thirty-four entries: four small values, then 30 large ones. It repeats several values of
     * styleableUpE5, such as 2130969107, 2130969112 and 2130969113.
     */
    public static final int[] styleableUpX5 = {
        16842931, 16842964, 16842973, 16843039, 2130968680, 2130968917, 2130968918, 2130968937,
        2130968947, 2130969060, 2130969107, 2130969109, 2130969111, 2130969112, 2130969113, 2130969114,
        2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969130,
        2130969133, 2130969134, 2130969300, 2130969462, 2130969465, 2130969521, 2130969522, 2130969523,
        2130969524, 2130969668 };
    public static final int[] styleableUpE6 = {
        2130968774, 2130969569 };
    public static final int[] styleableUpF6 = {
        2130968922, 2130968923, 2130968924, 2130969218, 2130969287, 2130969295, 2130969334, 2130969343,
        2130969354, 2130969669, 2130969670, 2130969671 };
    public static final int[] styleableUpG6 = {
        16843126, 16843465, 2130969356 };
    public static final int[] styleableUpH6 = {
        2130969508 };
    /**
     * Five entries. Its last value, 2130969706, is also the last element of styleableLowW2.
     */
    public static final int[] styleableUpI6 = {
        16842972, 16843551, 2130969190, 2130969329, 2130969706 };
    public static final int[] styleableUpJ6 = {
        2130969278 };
    public static final int[] styleableUpL6 = {
        2130969305, 2130969702 };
    public static final int[] styleableUpO6 = {
        2130969358, 2130969364 };
    /**
     * Twelve entries; 2130968998 to 2130969002 form a run of five.
     */
    public static final int[] styleableUpP6 = {
        16842948, 16842987, 16842993, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002,
        2130969153, 2130969438, 2130969487, 2130969500 };
    public static final int[] styleableUpQ6 = {
        2130969099 };
    public static final int[] styleableUpS6 = {
        2130968673 };
    /**
     * Seventeen entries. 2130968779 is also in styleableUpL0, and 2130969425 with 2130969426, and
     * 2130969452 with 2130969453, are consecutive pairs.
     */
    public static final int[] styleableUpU6 = {
        16842970, 16843039, 16843296, 16843364, 2130968779, 2130968839, 2130968904, 2130969056,
        2130969087, 2130969150, 2130969425, 2130969426, 2130969452, 2130969453, 2130969525, 2130969534,
        2130969707 };
    /**
     * Ten entries covering 2130968865 to 2130968875 except 2130968870. Indices 0 to 4 hold
     * 2130968865 to 2130968869, and index 5 holds 2130968871.
     */
    public static final int[] styleableUpV6 = {
        2130968865, 2130968866, 2130968867, 2130968868, 2130968869, 2130968871, 2130968872, 2130968873,
        2130968874, 2130968875 };
    /**
     * Eleven entries; the first seven run unbroken from 2130968854 to 2130968860.
     */
    public static final int[] styleableLowG7 = {
        2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130969462,
        2130969465, 2130969518, 2130969519 };
    /**
     * Twenty-two entries. The runs 2130969628 to 2130969632 and 2130969636 to 2130969638 are
     * separated by three values, 2130969633 to 2130969635, which are found in styleableLowB8.
     */
    public static final int[] styleableLowQ7 = {
        16842766, 16842788, 16843078, 16843486, 16843487, 2130969058, 2130969059, 2130969139, 2130969140,
        2130969628, 2130969629, 2130969630, 2130969631, 2130969632, 2130969636, 2130969637, 2130969638,
        2130969642, 2130969673, 2130969674, 2130969675, 2130969677 };
    public static final int[] styleableUpM7 = {
        2130969484, 2130969485, 2130969486 };
    public static final int[] styleableUpN7 = {
        16843039, 2130968611, 2130968628, 2130968651, 2130968654, 2130968655, 2130968947, 2130969288 };
    /**
     * Five entries. Its last value, 2130969415, is also in styleableLowA and styleableLowPa.
     */
    public static final int[] styleableUpW7 = {
        16842930, 16843126, 16843131, 16843362, 2130969415 };
    /**
     * Two entries; 2130968845 is also the first element of styleableUpBa.
     */
    public static final int[] styleableUpX7 = {
        16842960, 2130968845 };
    public static final int[] styleableUpY7 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
    public static final int[] styleableUpZ7 = {
        16843161 };
    public static final int[] styleableLowA8 = {
        2130968905 };
    public static final int[] styleableLowB8 = {
        16843044, 16843045, 16843074, 2130969474, 2130969498, 2130969536, 2130969537, 2130969539,
        2130969633, 2130969634, 2130969635, 2130969672, 2130969679, 2130969680 };
    public static final int[] styleableLowC8 = {
        2130969700 };
    public static final int[] styleableLowE8 = {
        16842754, 16842994, 16843087 };
    /**
     * Twenty-six values. The first 22 run from 2130969540 to 2130969561 with none missing. After
     * that, 2130969562 and 2130969564 are left out, so the last element is 2130969567 rather than
     * 2130969565.
     */
    public static final int[] styleableLowI8 = {
        2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547,
        2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
        2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969563, 2130969565,
        2130969566, 2130969567 };
    /**
     * Sixteen entries, twelve of them small. The small part begins with 16842901 to 16842904 in a
     * row, then skips to 16842906.
     */
    public static final int[] styleableUpJ8 = {
        16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130969038, 2130969047, 2130969574, 2130969623 };
    public static final int[] styleableUpX8 = {
        2130969618 };
    /**
     * Sixty-five entries. Five small values open the array, followed by runs such as 2130968684 to
     * 2130968694 (eleven values) and 2130969369 to 2130969373.
     */
    public static final int[] styleableUpZ8 = {
        16842766, 16842906, 16843039, 16843071, 16843088, 2130968684, 2130968685, 2130968686, 2130968687,
        2130968688, 2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968876,
        2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968953, 2130968954, 2130968955,
        2130968956, 2130968957, 2130968958, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969,
        2130968970, 2130968971, 2130968975, 2130969062, 2130969063, 2130969064, 2130969065, 2130969070,
        2130969071, 2130969072, 2130969073, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373,
        2130969405, 2130969406, 2130969407, 2130969417, 2130969418, 2130969419, 2130969462, 2130969465,
        2130969503, 2130969504, 2130969505, 2130969506, 2130969507, 2130969531, 2130969532, 2130969533 };
    /**
     * Three entries; 2130968959 and 2130968960 are consecutive.
     */
    public static final int[] styleableLowLa = {
        16842804, 2130968959, 2130968960 };
    /**
     * Thirty entries. Besides the run it shares with styleableLowA, it also has that array's
     * 2130969238, 2130969415, 2130969526 and 2130969645.
     */
    public static final int[] styleableLowPa = {
        16842927, 16843072, 2130968702, 2130968787, 2130968788, 2130968848, 2130968849, 2130968850,
        2130968851, 2130968852, 2130968853, 2130969238, 2130969239, 2130969289, 2130969300, 2130969337,
        2130969338, 2130969415, 2130969526, 2130969528, 2130969529, 2130969645, 2130969649, 2130969650,
        2130969651, 2130969652, 2130969653, 2130969654, 2130969656, 2130969657 };
    public static final int[] styleableLowQa = {
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968654 };
    /**
     * Eleven small values: 16843552 to 16843560 in a row, followed by 16843770 and 16843840, the
     * same closing pair found in several long arrays above.
     */
    public static final int[] styleableLowZa = {
        16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
        16843770, 16843840 };
    public static final int[] styleableUpAa = {
        16842960, 2130968643, 2130968841, 2130968842, 2130968942, 2130969152, 2130969326, 2130969374,
        2130969501, 2130969681, 2130969683 };
    public static final int[] styleableUpBa = {
        2130968845, 2130969434, 2130969435, 2130969436, 2130969437 };
    /**
     * Five entries. 16842752 is the smallest value in any array of the class.
     */
    public static final int[] styleableUpCa = {
        16842752, 16842970, 2130969360, 2130969363, 2130969625 };
    /**
     * Three entries. The pair 2130968654, 2130968655 also sits adjacent in styleableUpM3,
     * styleableUpO2 and styleableUpN7.
     */
    public static final int[] styleableUpDa = {
        16842964, 2130968654, 2130968655 };
    /**
     * A single element, 16842948, which is also the first value of styleableLowW2, styleableLowX2,
     * styleableLowZ2, styleableUpB3 and styleableUpP6.
     */
    public static final int[] styleableUpEa = {
        16842948 };
    /**
     * Three small values. 16842994 and 16842995 are consecutive, and 16842960 also begins
     * styleableLowI, styleableUpX7 and styleableUpAa.
     */
    public static final int[] styleableUpFa = {
        16842960, 16842994, 16842995 };
}
