package com.landalio.capture;

import com.landalio.rl.StringDecoder;

public class FourSampleRule extends SampleRule {
    public FourSampleRule() {
        super(StringDecoder.decodeString("", (char) (RotatingSeed.seed() ^ 0xc37697ac), (char) (SplitMix64.currentSeed() ^ 0xd7fcef8)), 4);
    }
}
