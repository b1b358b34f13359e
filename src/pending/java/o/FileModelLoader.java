/*
 * Model loader for File models. buildLoadData keys each request by the file and gives a
 * FileFetcher the shared FileOpener, which fixes the data type and how the file is opened and
 * closed. The two Factory subclasses supply openers yielding a ParcelFileDescriptor or a
 * FileInputStream. A fetch runs loadData, which opens the file and reports the data or a
 * FileNotFoundException to the callback. Afterwards, cleanup closes whatever loadData stored.
 */
package o;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class FileModelLoader<Data> implements ModelDataLoader<File, Data> {
   private final FileModelLoader.FileOpener<Data> opener;

   public FileModelLoader(FileModelLoader.FileOpener<Data> opener) {
      this.opener = opener;
   }

   @Override
   public ModelDataLoader.LoadData<Data> buildLoadData(File file, int width, int height, LoadOptions options) {
      // Only the file feeds the key and the fetcher, and every fetcher from this loader shares the
      // same opener.
      return new ModelDataLoader.LoadData<>(new ModelKey(file), new FileModelLoader.FileFetcher<>(file, this.opener));
   }

   @Override
   public boolean handles(File file) {
      // Accepts every File, even one that does not exist; a missing file surfaces later as
      // onLoadFailed from loadData.
      return true;
   }

   public static class Factory<Data> implements ModelDataLoaderFactory<File, Data> {
      private final FileModelLoader.FileOpener<Data> opener;

      public Factory(FileModelLoader.FileOpener<Data> opener) {
         this.opener = opener;
      }

      @Override
      public final ModelDataLoader<File, Data> build(LoaderRegistry registry) {
         // Each build returns a new loader sharing this factory's opener, without consulting the
         // registry.
         return new FileModelLoader<>(this.opener);
      }
   }

   public static final class FileDescriptorFactory extends FileModelLoader.Factory<ParcelFileDescriptor> {
      public FileDescriptorFactory() {
         super(new FileModelLoader.FileOpener<ParcelFileDescriptor>() {
            @Override
            public final void close(ParcelFileDescriptor descriptor) throws IOException {
               descriptor.close();
            }

            @Override
            public final Class<ParcelFileDescriptor> getDataClass() {
               return ParcelFileDescriptor.class;
            }

            @Override
            public final ParcelFileDescriptor open(File file) throws FileNotFoundException {
               return ParcelFileDescriptor.open(file, 268435456);
            }
         });
      }
   }

   static final class FileFetcher<Data> implements ResourceFetcher<Data> {
      /**
       * Set only by a successful loadData and read by cleanup; if open failed it stays null and
       * cleanup does nothing.
       */
      private Data data;
      private final File file;
      private final FileModelLoader.FileOpener<Data> opener;

      FileFetcher(File file, FileModelLoader.FileOpener<Data> opener) {
         this.file = file;
         this.opener = opener;
      }

      @Override
      public final void cleanup() {
         Data current = this.data;
         if (current != null) {
            try {
               // An IOException from close is swallowed, so cleanup never throws it.
               this.opener.close(current);
            } catch (IOException e) {
            }
         }
      }

      @Override
      public final void cancel() {
      }

      @Override
      public final Class<Data> getDataClass() {
         return this.opener.getDataClass();
      }

      @Override
      public final DataSource getDataSource() {
         return DataSource.LOCAL;
      }

      @Override
      public final void loadData(Priority priority, ResourceFetcher.DataCallback<? super Data> callback) {
         try {
            Data result = this.opener.open(this.file);
            // The data is stored before the callback runs, so cleanup can still close it if the
            // callback throws.
            this.data = result;
            callback.onDataReady(result);
         } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
         }
      }
   }

   /**
    * Strategy that fixes the produced data type; whatever open returns is later passed to close by
    * the fetcher's cleanup.
    */
   public interface FileOpener<Data> {
      void close(Data data) throws IOException;

      Class<Data> getDataClass();

      Data open(File file) throws FileNotFoundException;
   }

   public static final class InputStreamFactory extends FileModelLoader.Factory<InputStream> {
      public InputStreamFactory() {
         super(new FileModelLoader.FileOpener<InputStream>() {
            @Override
            public final void close(InputStream stream) throws IOException {
               stream.close();
            }

            @Override
            public final Class<InputStream> getDataClass() {
               return InputStream.class;
            }

            @Override
            public final InputStream open(File file) throws FileNotFoundException {
               return new FileInputStream(file);
            }
         });
      }
   }
}
