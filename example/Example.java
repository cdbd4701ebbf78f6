/*
 * Runs a ProtoServiceImpl over an in-memory note mapper: it inserts one note per command-line
 * argument, then queries, updates and deletes, printing each result. The service reaches the
 * mapper only through the overridden getMapper.
 */
import com.dalvitix.service.support.proto.*;
import java.util.*;

/**
 * Runs each job of the library on the arguments, as its caller does.
 */
public class Example {

	static class Note extends ProtoBean {
		int id;
		String text;

		Note(int id, String text) {
			this.id = id;
			this.text = text;
		}

		@Override
		public String toString() {
			return id + ":" + text;
		}
	}

	/** The example's own in-memory mapper, where a caller would hand in its database mapper. */
	static class NoteMapper implements ProtoMapper<Note> {
		/**
		 * TreeMap keeps the notes sorted by id, so every list prints in id order; insert and
		 * update both put, so a repeated id replaces the old note.
		 */
		final Map<Integer, Note> notes = new TreeMap<>();

		@Override
		public void insert(Note note) {
			notes.put(note.id, note);
		}

		@Override
		public void delete(Integer id) {
			notes.remove(id);
		}

		@Override
		public void deleteList(Map<String, Object> map) {
			notes.values().removeAll(selectList(map));
		}

		@Override
		public void update(Note note) {
			notes.put(note.id, note);
		}

		@Override
		public Note selectById(Object id) {
			return notes.get(id);
		}

		@Override
		public Integer selectCount(Map<String, Object> map) {
			return selectList(map).size();
		}

		@Override
		public List<Note> selectList(Map<String, Object> map) {
			// A missing text entry becomes the empty string, which every text contains, so the
			// empty map selects all notes.
			String text = (String) map.getOrDefault("text", "");
			return notes.values().stream().filter(note -> note.text.contains(text)).toList();
		}
	}

	public static void main(String[] args) throws Exception {
		NoteMapper mapper = new NoteMapper();
		ProtoService<Note> service = new ProtoServiceImpl<Note>() {
			@Override
			protected ProtoMapper<Note> getMapper() {
				return mapper;
			}
		};
		for (int i = 0; i < args.length; i++) {
			// Ids start at 1, so the first argument becomes note 1, the note the update below
			// replaces.
			service.insert(new Note(i + 1, args[i]));
		}
		// With the arguments milk eggs, match holds eggs, and the run prints 1:MILK, then count 1
		// [2:eggs], and after id 2 is deleted it leaves [1:MILK].
		Map<String, Object> all = Map.of(), match = Map.of("text", args[args.length - 1]);
		System.out.println("list: " + service.selectList(all));
		service.update(new Note(1, args[0].toUpperCase()));
		System.out.println("by id 1: " + service.selectById(1));
		System.out.println("count: " + service.selectCount(match) + " " + service.selectList(match));
		service.delete(2);
		service.deleteList(match);
		System.out.println("left: " + service.selectList(all));
	}
}
