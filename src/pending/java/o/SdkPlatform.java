package o;

import java.util.ArrayList;
import java.util.List;

public final class SdkPlatform extends HkdfPrfKeyFormatOrBuilder
{
    private final parseAll block;
    private final List<CharSequence> sequences;
    
    public SdkPlatform() {
        this.block = new parseAll();
        this.sequences = new ArrayList<CharSequence>();
    }
    
    @Override
    public final getWorkSpecs BuiltInFictitiousFunctionClassFactory() {
        return this.block;
    }
    
    @Override
    public final getSelectedAnnotations ProtoBufTypeBuilder(final getHorizontalMargins state) {
        if (state.findIgnoreUnknownProperties() >= 4) {
            return new native_getSanitizedOnState(-1, state.effectTypeIsVoIP() + 4, false);
        }
        if (state.OverwritingInputMerger()) {
            return new native_getSanitizedOnState(state.setIconSize(), -1, false);
        }
        return null;
    }
    
    @Override
    public final void effectTypeIsVoIP(final CharSequence line) {
        this.sequences.add(line);
    }
    
    @Override
    public final void native_onBookmarkMouseUpEvent() {
        // drop trailing lines made only of whitespace
        int i = this.sequences.size() - 1;
    lines:
        while (i >= 0) {
            final CharSequence charSequence = this.sequences.get(i);
            for (int j = 0; j < charSequence.length(); j++) {
                switch (charSequence.charAt(j)) {
                    case ' ':
                    case '\t':
                    case '\n':
                    case '\u000b':
                    case '\f':
                    case '\r':
                        continue;
                    default:
                        break lines;
                }
            }
            --i;
        }
        final StringBuilder sb = new StringBuilder();
        for (int j = 0; j < i + 1; j++) {
            sb.append(this.sequences.get(j));
            sb.append('\n');
        }
        this.block.findIgnoreUnknownProperties = sb.toString();
    }
    
    public static final class SequenceFactory extends setPosixFilePermissions
    {
        @Override
        public final defaultIfEmpty BuiltInFictitiousFunctionClassFactory(final getHorizontalMargins state, final getMinLogPrioritydd_sdk_android_release context) {
            if (state.findIgnoreUnknownProperties() < 4 || state.OverwritingInputMerger() || state.ProtoBufTypeBuilder().BuiltInFictitiousFunctionClassFactory() instanceof getSubfilter) {
                return null;
            }
            return new SQLException(new MemberScopeCompanion[] { new SdkPlatform() }).findIgnoreUnknownProperties(state.effectTypeIsVoIP() + 4);
        }
    }
}
