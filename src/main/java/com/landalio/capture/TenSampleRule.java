package com.landalio.capture;

import com.landalio.rl.StringDecoder;

public class TenSampleRule extends SampleRule {
    public TenSampleRule() {
        super(StringDecoder.decodeString("", (char) (XorShiftSeed.seed() ^ 0x695972d2), (char) (RotatingSeed.seed() ^ 0xc3769702)), 10);
    }
}
