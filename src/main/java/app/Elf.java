package app;

import java.io.IOException;

/** The parts of an ELF file that a library loader reads: its header and the entries it points at. */
public final class Elf {
    private Elf() {
    }

    /** The ELF header: byte order, type, where the program and section headers are and their sizes. */
    public abstract static class Header {
        public boolean bigEndian;
        /** e_type. */
        public int value16;
        /** e_phoff and e_shoff. */
        public long value28;
        public long value32;
        /** e_phentsize, e_phnum, e_shentsize, e_shnum, e_shstrndx. */
        public int value42;
        public int value44;
        public int value46;
        public int value48;
        public int value50;

        public abstract SectionHeader getSectionHeader() throws IOException;

        public abstract DynamicStructure getDynamicStructure(long baseOffset, int index) throws IOException;

        public abstract ProgramHeader getProgramHeader(long index) throws IOException;
    }

    /** A section header: sh_info. */
    public abstract static class SectionHeader {
        public long info;
    }

    /** A program header: type, offset, virtual address and size in memory. */
    public abstract static class ProgramHeader {
        public long type;
        public long offset;
        public long vaddr;
        public long memsz;
    }

    /** An entry of the dynamic section: tag and value. */
    public abstract static class DynamicStructure {
        public long tag;
        public long val;
    }
}
