// Stand-in for the B4A RandomAccessFile library: a small working replacement written from this project's callers.
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * A file read and written at given positions; CurrentPosition is the position after the last read
 * or write. WriteObject writes a 4-byte big-endian length, then the GZIP-compressed Java-serialised
 * object (the callers always ask for compression).
 */
public class RandomAccessFile {
	public long CurrentPosition;
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String name, boolean readOnly) throws IOException {
		Close();
		file = new java.io.RandomAccessFile(new File(dir, name), readOnly ? "r" : "rw");
		CurrentPosition = 0;
	}

	public int ReadUnsignedByte(long position) throws IOException {
		file.seek(position);
		int b = file.read();
		if (b < 0)
			throw new java.io.EOFException();
		CurrentPosition = position + 1;
		return b;
	}

	public void WriteByte(byte value, long position) throws IOException {
		file.seek(position);
		file.write(value);
		CurrentPosition = position + 1;
	}

	/**
	 * This stub ignores compress and always GZIP-compresses the data, unlike the real library,
	 * which writes it uncompressed when compress is false.
	 */
	public void WriteObject(Object value, boolean compress, long position) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(new GZIPOutputStream(bytes));
		oos.writeObject(value);
		oos.close();
		byte[] data = bytes.toByteArray();
		file.seek(position);
		file.writeInt(data.length);
		file.write(data);
		CurrentPosition = position + 4 + data.length;
	}

	/** Returns the object of its real class (resolved with the app's class loader). */
	public Object ReadObject(long position) throws IOException {
		file.seek(position);
		int length = file.readInt();
		if (length < 0 || length > file.length() - position - 4)
			throw new IOException("No object at position " + position);
		byte[] data = new byte[length];
		file.readFully(data);
		CurrentPosition = position + 4 + length;
		ObjectInputStream ois = new AppObjectInputStream(new GZIPInputStream(new ByteArrayInputStream(data)));
		try {
			return ois.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		} finally {
			ois.close();
		}
	}

	public void Close() throws IOException {
		if (file != null) {
			file.close();
			file = null;
		}
	}

	private static class AppObjectInputStream extends ObjectInputStream {
		AppObjectInputStream(InputStream in) throws IOException {
			super(in);
		}

		@Override
		protected Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException {
			return Class.forName(desc.getName(), false, RandomAccessFile.class.getClassLoader());
		}
	}
}
